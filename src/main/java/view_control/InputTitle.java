/*
 * Lets the user type a title of up to 18 characters on a phone keypad. On Ok it appends the title
 * to the "list" record store and shows SelSong; Back shows MainMenu and saves nothing. keyPressed
 * and keyReleased only turn key codes into a numeric state and force a paint, and paint both
 * applies the edit that state asks for and draws the result. Multi-tap is tracked across presses
 * by stringIn, statePrev and timePrev: the same digit key pressed again within one second swaps
 * the last character for the next in that key's cycle, while a different digit key or a slow press
 * starts a new character.
 */
package view_control;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Full-screen title entry using phone-style multi-tap typing. The key handlers only set state and
 * have it painted at once; paint makes the edit for that state. Ok saves the title to the "list"
 * store.
 */
public class InputTitle extends Canvas {

	private MIDlet guitarPhone;
	private Display display;
	/**
	 * Holds the final character while the star key upper-cases it.
	 */
	private String lastChar;
	/**
	 * Character most recently added by a digit key, that is, the current point in that key's
	 * cycle; set to the empty string when a press came at 18 characters.
	 */
	private String stringIn;
	/**
	 * The title so far, drawn in the box and saved on Ok; it never exceeds 18 characters because
	 * every append checks that length first and a cycle step drops a character before adding one.
	 */
	private String stringOut = "";
	/**
	 * Opened in the constructor; each saved title becomes a new record.
	 */
	private RecordStore data;
	/**
	 * 0 idle, 1 and 2 Ok or Back held, 3 and 4 Ok or Back released, 10 to 19 digit keys 0 to 9, 20
	 * star, 21 pound, 22 clear, 99 the keys keyPressed maps to it.
	 */
	private int state = 0;
	/**
	 * State of the last edit; a digit press continues a cycle only if this equals its own state.
	 * States 0 to 4 leave it unchanged.
	 */
	private int statePrev;
	private int idx;
	/**
	 * Time of the previous digit press in milliseconds; starting at 0 makes the first press count
	 * as slow.
	 */
	private long timePrev = 0;
	private long timeNow;
	/**
	 * Milliseconds between this digit press and the previous press of any digit key.
	 */
	private long time;
	/**
	 * Set when a digit press arrives at 18 characters; while set, a quick repeat of that key
	 * cannot cycle, and only the clear key resets it.
	 */
	private boolean full = false;

	/**
	 * Opening with create set to true makes the "list" store if it does not exist yet.
	 */
	public InputTitle(MIDlet GuitarPhone) {
		guitarPhone = GuitarPhone;
		setFullScreenMode(true);
		try {
			
			data = RecordStore.openRecordStore("list", true);
			
		} catch (RecordStoreException ex) {
		}
	}

	/**
	 * Fills a fixed 240 by 320 area on each call, then runs one state branch, which may first
	 * change stringOut and then draws the text and the soft-key labels; states 3 and 4 switch
	 * screens instead of drawing labels.
	 */
	protected void paint(Graphics g) {
		g.setColor(0xefefee);
		g.fillRect(0, 0, 240, 320);

		g.setColor(0xf79646);
		g.drawString("Input Title", 120, 10, Graphics.HCENTER
				| Graphics.TOP);

		g.setColor(0x000000);
		// Two nested rectangles give the text box a two-pixel border; the text starts one pixel
		// inside it.
		g.drawRect(19, 149, 202, 22);
		g.drawRect(20, 150, 200, 20);
		if (state == 0) {

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 1) { // Ok held down

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);
			g.setColor(0xaaa9a9);
			// A gray label moved one pixel down and to the right shows the key as pressed.
			g.drawString("Ok", 11, 311, Graphics.LEFT | Graphics.BASELINE);

		} else if (state == 2) { // Back held down

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.setColor(0xaaa9a9);
			g.drawString("Back", 231, 311, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 3) { // Select Press (Ok)

			// An empty title is not stored; the screen stays and redraws only the labels.
			if (!stringOut.equals("")) {
				try {
					// save the title
					data.addRecord(stringOut.getBytes(), 0, stringOut
							.getBytes().length);
				} catch (RecordStoreException ex) {
				}
				// SelSong is shown after the add whether or not the add threw.
				display = Display.getDisplay(guitarPhone);
				display.setCurrent(new SelSong(guitarPhone));
			} else {
				g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
				g.drawString("Back", 230, 310, Graphics.RIGHT
						| Graphics.BASELINE);
			}

		} else if (state == 4) { // Exit Press (back)

			display = Display.getDisplay(guitarPhone);
			display.setCurrent(new MainMenu(guitarPhone));

		} else if (state == 10) { // key 0

			// Measured on every digit press, so pressing a different digit key also restarts the
			// one-second window.
			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			// Key 0 alternates between "+" and "0" while presses stay under a second apart.
			if (time < 1000 && statePrev == 10 && !full) {
				if (stringIn.equals("+")) {
					stringIn = "0";
				} else {
					stringIn = "+";
				}
				// Dropping the last character lets the append below swap it for the next one in
				// the cycle.
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				// A new character is refused at 18: full is set and the empty string is appended,
				// so stringOut stays as it was.
				if (stringOut.length() != 18) {
					stringIn = "+";
				} else {
					// With 18 characters and full still false, a quick second press of the same
					// key would take the cycle branch and overwrite the last character; setting
					// full sends it to this branch again instead.
					full = true;
					stringIn = "";
				}
			}
			// Recording this key lets the next press of it, within a second, continue the cycle.
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 11) { // key 1

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			// Key 1 steps through five punctuation marks, then the digit 1, then back to the
			// period.
			if (time < 1000 && statePrev == 11 && !full) {
				if (stringIn.equals(".")) {
					stringIn = ",";
				} else if (stringIn.equals(",")) {
					stringIn = "?";
				} else if (stringIn.equals("?")) {
					stringIn = "!";
				} else if (stringIn.equals("!")) {
					stringIn = "'";
				} else if (stringIn.equals("'")) {
					stringIn = "1";
				} else {
					stringIn = ".";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = ".";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 12) { // key 2

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			// Worked example: three quick presses of 2 give "a", then "b" replacing it, then "c";
			// a fourth gives "2", and a fifth wraps to "a" because "2" falls to the last else.
			if (time < 1000 && statePrev == 12 && !full) {
				if (stringIn.equals("a")) {
					stringIn = "b";
				} else if (stringIn.equals("b")) {
					stringIn = "c";
				} else if (stringIn.equals("c")) {
					stringIn = "2";
				} else {
					stringIn = "a";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = "a";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 13) { // key 3

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			if (time < 1000 && statePrev == 13 && !full) {
				if (stringIn.equals("d")) {
					stringIn = "e";
				} else if (stringIn.equals("e")) {
					stringIn = "f";
				} else if (stringIn.equals("f")) {
					stringIn = "3";
				} else {
					stringIn = "d";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = "d";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 14) { // key 4

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			if (time < 1000 && statePrev == 14 && !full) {
				if (stringIn.equals("g")) {
					stringIn = "h";
				} else if (stringIn.equals("h")) {
					stringIn = "i";
				} else if (stringIn.equals("i")) {
					stringIn = "4";
				} else {
					stringIn = "g";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = "g";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 15) { // key 5

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			if (time < 1000 && statePrev == 15 && !full) {
				if (stringIn.equals("j")) {
					stringIn = "k";
				} else if (stringIn.equals("k")) {
					stringIn = "l";
				} else if (stringIn.equals("l")) {
					stringIn = "5";
				} else {
					stringIn = "j";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = "j";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 16) { // key 6

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			if (time < 1000 && statePrev == 16 && !full) {
				if (stringIn.equals("m")) {
					stringIn = "n";
				} else if (stringIn.equals("n")) {
					stringIn = "o";
				} else if (stringIn.equals("o")) {
					stringIn = "6";
				} else {
					stringIn = "m";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = "m";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 17) { // key 7

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			// Key 7 has four letters before its digit: p, q, r, s, then 7.
			if (time < 1000 && statePrev == 17 && !full) {
				if (stringIn.equals("p")) {
					stringIn = "q";
				} else if (stringIn.equals("q")) {
					stringIn = "r";
				} else if (stringIn.equals("r")) {
					stringIn = "s";
				} else if (stringIn.equals("s")) {
					stringIn = "7";
				} else {
					stringIn = "p";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = "p";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 18) { // key 8

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			if (time < 1000 && statePrev == 18 && !full) {
				if (stringIn.equals("t")) {
					stringIn = "u";
				} else if (stringIn.equals("u")) {
					stringIn = "v";
				} else if (stringIn.equals("v")) {
					stringIn = "8";
				} else {
					stringIn = "t";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = "t";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 19) { // key 9

			timeNow = System.currentTimeMillis();
			time = timeNow - timePrev;
			timePrev = timeNow;

			// Key 9 likewise cycles w, x, y, z, then 9.
			if (time < 1000 && statePrev == 19 && !full) {
				if (stringIn.equals("w")) {
					stringIn = "x";
				} else if (stringIn.equals("x")) {
					stringIn = "y";
				} else if (stringIn.equals("y")) {
					stringIn = "z";
				} else if (stringIn.equals("z")) {
					stringIn = "9";
				} else {
					stringIn = "w";
				}
				idx = stringOut.length();
				stringOut = stringOut.substring(0, idx - 1);
			} else {
				if (stringOut.length() != 18) {
					stringIn = "w";
				} else {
					full = true;
					stringIn = "";
				}
			}
			statePrev = state;
			stringOut = stringOut + stringIn;

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 20) { // key *

			// Setting statePrev here makes the next digit press start a new character rather than
			// cycle the one just capitalized.
			statePrev = state;

			// Upper-cases only the final character, so "ab" becomes "aB"; digits and punctuation
			// are unchanged, and an empty title draws nothing in the box.
			idx = stringOut.length() - 1;
			if (idx != -1) {
				lastChar = stringOut.substring(idx);
				stringOut = stringOut.substring(0, idx)
						+ lastChar.toUpperCase();

				g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			}
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 21) { // key #

			statePrev = state;
			// Space also ends a multi-tap cycle through statePrev. Like a letter, it is added only
			// below 18 characters.
			if (stringOut.length() != 18) {
				stringOut = stringOut + " ";
			}

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 22) { // key clear

			// Clearing full lets digit keys add and cycle again; setting statePrev to 22 makes the
			// next digit start a new character.
			statePrev = state;
			full = false;
			idx = stringOut.length();
			// On an empty title the clear key changes nothing.
			if (idx > 0) {
				stringOut = stringOut.substring(0, idx - 1);
			}

			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 99) { // other than available keys

			// Only ends any multi-tap cycle in progress; the text is not changed.
			statePrev = state;
			g.drawString(stringOut, 21, 150, Graphics.LEFT | Graphics.TOP);
			g.drawString("Ok", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BASELINE);
		}
		// Each edit is made once. Later repaints, such as one the system asks for while a key is
		// held, only redraw; held Ok and Back keep their look.
		if (state > 2) {
			state = 0;
		}
	}

	/**
	 * Maps a pressed key to a state for paint: -6 and -5 both mean Ok held, -7 and -11 both mean
	 * Back held, -8 is clear, and -1 to -4 give 99. Any other code gives 0, which leaves statePrev
	 * alone, so a multi-tap cycle survives it.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Canvas.KEY_NUM0:
			state = 10;
			break;
		case Canvas.KEY_NUM1:
			state = 11;
			break;
		case Canvas.KEY_NUM2:
			state = 12;
			break;
		case Canvas.KEY_NUM3:
			state = 13;
			break;
		case Canvas.KEY_NUM4:
			state = 14;
			break;
		case Canvas.KEY_NUM5:
			state = 15;
			break;
		case Canvas.KEY_NUM6:
			state = 16;
			break;
		case Canvas.KEY_NUM7:
			state = 17;
			break;
		case Canvas.KEY_NUM8:
			state = 18;
			break;
		case Canvas.KEY_NUM9:
			state = 19;
			break;
		case Canvas.KEY_STAR:
			state = 20;
			break;
		case Canvas.KEY_POUND:
			state = 21;
			break;
		case -6:
			state = 1;
			break;
		case -7:
			state = 2;
			break;
		case -5:
			state = 1;
			break;
		case -8:
			state = 22;
			break;
		case -11:
			state = 2;
			break;
		case -4:
		case -3:
		case -2:
		case -1:
			state = 99;
			break;
		default:
			state = 0;
			break;
		}
		repaint();
		// Painting before the next key event keeps a quick release from replacing the state
		// before paint has acted on it.
		serviceRepaints();
	}

	/**
	 * Ok and Back act on release: -6 or -5 gives 3, and -7 or -11 gives 4. Any other release gives
	 * 0, so releasing a digit key only redraws, because the edit was already made at the press.
	 */
	protected void keyReleased(int keyCode) {
		switch (keyCode) {
		case -7:
			state = 4;
			break;
		case -6:
			state = 3;
			break;
		case -5:
			state = 3;
			break;
		case -11:
			state = 4;
			break;
		default:
			state = 0;
			break;
		}
		repaint();
		// Ok and Back act before the next key event can change state.
		serviceRepaints();
	}
}

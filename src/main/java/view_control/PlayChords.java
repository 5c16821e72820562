/*
 * Plays back a saved chord sheet. It draws two tab tables, writes each stored fret number into its
 * cell, turns the cells into a twelve-note tone sequence for the device tone player, and sweeps a
 * red cursor across the columns while the sequence plays. Record n of the store named by the title
 * holds a fret or a single space, and record n of the store named title plus "senar" holds that
 * cell's row. The first paint starts both the player and the sweep thread; Back is drawn and acts
 * only after the thread sets button, and its release closes the player and returns to InputChords.
 */
package view_control;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.ToneControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import model.Table;

public class PlayChords extends Canvas {

	private MIDlet guitarPhone;
	private String title;
	private String titleB;
	private String output;
	private String sBaris;
	private Table table;
	private Display display;
	private RecordStore fret;
	private RecordStore senar;
	private Player player;
	private ToneControl toneControl;
	private Thread thread;
	/**
	 * Column at which the sweep stops; lowered by 6 when the cursor wraps to the lower table.
	 */
	int index;
	private int state = 0;
	private int idx;
	private int max;
	private int barisKe;
	private int kolomKe;
	private int x = 10;
	private int y = 43;
	private int melodi;
	int pos_x = 10;
	int pos_y = 35;
	int count = 0;
	private byte[] seq;
	/**
	 * Volatile because each flag is written on one thread and read on the other: playing by the
	 * key handlers for the sweep, button by the sweep for paint.
	 */
	volatile boolean playing = true;
	volatile boolean button = false;

	public PlayChords(MIDlet GuitarPhone, String Title, int Index) {
		guitarPhone = GuitarPhone;
		title = Title;
		index = Index;
		titleB = title.concat("senar");
		setFullScreenMode(true);
		try {

			fret = RecordStore.openRecordStore(title, true);
			senar = RecordStore.openRecordStore(titleB, true);

		} catch (RecordStoreException ex) {
			ex.printStackTrace();
		}

		try {

			// paint reads record ids 1 through max from both stores.
			max = fret.getNumRecords();

		} catch (RecordStoreNotOpenException ex) {
			ex.printStackTrace();
		}

		thread = new Thread() {

			public void run() {
				// Moves the cursor 33 px every 500 ms until count reaches index or Back stops
				// playback. From 10, six steps reach 208, after which it jumps to the lower table
				// at 43,163, where index and count start again as that table's column.
				while (playing && count != index) {

					if (pos_x == 208 && pos_y != 163) {
						pos_x = 43;
						pos_y = 163;
						// With index 9: after six steps count is 6, this step jumps and sets index
						// to 3, count becomes 1 after the increment, and two more steps end at x
						// 109.
						index = index - 6;
						count = 0;
					} else if (pos_x == 208 && pos_y == 163) {
						button = true;
					} else {
						pos_x = pos_x + 33;
					}
					repaint();
					count++;
					try {
						Thread.sleep(500);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
				}
				button = true;
				repaint();
			}
		};
	}

	protected void paint(Graphics g) {
		g.setColor(0xefefee);
		g.fillRect(0, 0, 240, 320);

		g.setColor(0xf79646);
		g.drawString(title, 120, 10, Graphics.HCENTER | Graphics.TOP);

		g.setColor(0x000000);
		table = new Table(15, 45);
		table.draw(g);
		table = new Table(15, 173);
		table.draw(g);

		g.setColor(0x000000);
		// tone sequence: version header, then note/duration pairs
		seq = new byte[26];
		seq[0] = ToneControl.VERSION;
		seq[1] = 1;
		// Odd bytes from 3 to 25 hold the same duration for all twelve notes. Note bytes for empty
		// cells stay rests.
		for (idx = 3; idx <= 25;) {
			seq[idx] = 16;
			seq[idx - 1] = ToneControl.SILENCE;
			idx = idx + 2;
		}
		for (idx = 1; idx <= max; idx++) {
			try {
				output = new String(fret.getRecord(idx));
				// A single space marks an empty cell: nothing is drawn, its row record is not
				// read, and its note stays a rest.
				if (!output.equals(" ")) {
					sBaris = new String(senar.getRecord(idx));
					barisKe = Integer.parseInt(sBaris);

					if (idx < 7) {
						kolomKe = idx;
						// Column n sits at x 10 + 33n, the same x values from 43 to 208 that the
						// cursor steps through.
						g.drawString(output, x + kolomKe * 33, y + barisKe * 17,
								Graphics.HCENTER | Graphics.BASELINE);
					} else {
						// Records past 6 go to the lower table, whose rows are stored 7 higher and
						// drawn 9 px further down; subtracting 7 maps them back to rows 1 to 6 for
						// the pitch.
						kolomKe = idx - 6;
						g.drawString(output, x + kolomKe * 33, y + 9 + barisKe
								* 17, Graphics.HCENTER | Graphics.BASELINE);

						barisKe = barisKe - 7;
					}

					if (barisKe == 1) {
						melodi = 64; // E
					} else if (barisKe == 2) {
						melodi = 59; // B
					} else if (barisKe == 3) {
						melodi = 55; // G
					} else if (barisKe == 4) {
						melodi = 50; // D
					} else if (barisKe == 5) {
						melodi = 45; // A
					} else if (barisKe == 6) {
						melodi = 40; // E
					}
					// Pitch is the open-string note number plus the fret; for example, row 2 with
					// fret 3 gives 59 + 3 = 62.
					melodi = melodi + Integer.parseInt(output);

					// Cell n fills note byte 2n of the pair whose duration is at 2n + 1, so cell 1
					// uses bytes 2 and 3.
					seq[idx * 2] = (byte) melodi;
				}
			} catch (RecordStoreException ex) {
				ex.printStackTrace();
			}
		}
		g.setColor(0xff0000);
		g.drawRect(pos_x, pos_y, 1, 125);
		g.setColor(0x000000);

		// One player per screen: the sweep's repaints reuse it, and Back closes it.
		if (player == null) {
			try {
				player = Manager.createPlayer("device://tone");
				player.realize();

				toneControl = (ToneControl) player.getControl("ToneControl");
				toneControl.setSequence(seq);
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (MediaException ex) {
				ex.printStackTrace();
			}
		}

		// State 0 occurs only on the first paint; moving to 99 keeps the player and the thread
		// from being started again, because a Thread can be started only once.
		if (state == 0) { // play

			try {
				player.start();
			} catch (MediaException ex) {
				ex.printStackTrace();
			}
			thread.start();
			state = 99;

		} else if (state == 1) { // Back held down

			if (button) {
				g.setColor(0xaaa9a9);
				g.drawString("Back", 11, 311, Graphics.LEFT | Graphics.BASELINE);
			}
		} else if (state == 2) { // Back released

			if (button) {
				// Stops the sweep loop and the tone player before returning to the editor.
				playing = false;
				player.close();
				display = Display.getDisplay(guitarPhone);
				display.setCurrent(new InputChords(guitarPhone, title));
			}

		} else if (state == 99) {
			if (button) {
				g.drawString("Back", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			}
		}
	}

	/**
	 * -5 and -6 are the keys that act as Back here; any other key sets 99, the plain redraw.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case -5:
			state = 1;
			break;
		case -6:
			state = 1;
			break;
		default:
			state = 99;
			break;
		}
		repaint();
	}

	protected void keyReleased(int keyCode) {
		switch (keyCode) {
		case -6:
			state = 2;
			break;
		case -5:
			state = 2;
			break;
		default:
			state = 99;
			break;
		}
		repaint();
	}
}

/*
 * Shows a two-item menu with a highlight bar moved by key codes -2 and -1. On release of -5 or -6
 * it opens SelSong when the bar is on the first item and InputTitle otherwise, and release of -7
 * or -11 ends the MIDlet. Pressing those keys first only draws the pressed look of the soft-key
 * labels.
 */
package view_control;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class MainMenu extends Canvas {

	private MIDlet guitarPhone;
	private Display display;
	/**
	 * Top of the highlight bar: 130 covers the first item and 165 the second; paint tests only for
	 * 130.
	 */
	private int pos_y = 130;
	private int state = 0;

	public MainMenu(MIDlet GuitarPhone) {
		guitarPhone = GuitarPhone;
		setFullScreenMode(true);
	}

	protected void paint(Graphics g) {
		g.setColor(0xefefee);
		g.fillRect(0, 0, 240, 320);

		g.setColor(0xffc000);
		g.fillRect(0, pos_y, 240, 30);

		g.setColor(0xf79646);
		g.drawString("Main Menu", 120, 10, Graphics.HCENTER | Graphics.TOP);

		g.setColor(0x00b050);
		g.drawString("Edit/Play Saved Chords", 120, 150, Graphics.HCENTER
				| Graphics.BASELINE);
		g.drawString("Make New Chords", 120, 170, Graphics.HCENTER
				| Graphics.TOP);

		g.setColor(0x000000);
		if (state == 0) {
			g.drawString("Select", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.drawString("Exit", 230, 310, Graphics.RIGHT | Graphics.BASELINE);
		} else if (state == 1) { // Select held down

			g.drawString("Exit", 230, 310, Graphics.RIGHT | Graphics.BASELINE);
			g.setColor(0xaaa9a9);
			g.drawString("Select", 11, 311, Graphics.LEFT | Graphics.BASELINE);

		} else if (state == 2) { // Exit held down

			g.drawString("Select", 10, 310, Graphics.LEFT | Graphics.BASELINE);
			g.setColor(0xaaa9a9);
			g.drawString("Exit", 231, 311, Graphics.RIGHT | Graphics.BASELINE);

		} else if (state == 3) { // Select Press (Ok)

			if (pos_y == 130) {
				display = Display.getDisplay(guitarPhone);
				display.setCurrent(new SelSong(guitarPhone));
			} else {
				display = Display.getDisplay(guitarPhone);
				display.setCurrent(new InputTitle(guitarPhone));
			}

		} else if (state == 4) { // Exit Press (quit)

			guitarPhone.notifyDestroyed();

		}
	}

	/**
	 * Up and down keys move only the bar and leave state as it is; soft-key presses set a held
	 * state.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case -2:
			pos_y = 165;
			break;
		case -1:
			pos_y = 130;
			break;
		case -5:
			state = 1;
			break;
		case -11:
			state = 2;
			break;
		case -7:
			state = 2;
			break;
		case -6:
			state = 1;
			break;
		default:
			state = 0;
			break;
		}
		repaint();
	}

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
	}
}

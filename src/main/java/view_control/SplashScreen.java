/*
 * Shows a full-screen splash image, then swaps the display to a new MainMenu from a background
 * thread about two seconds later. The thread keeps only the MIDlet, which it needs to look up the
 * Display.
 */
package view_control;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class SplashScreen extends Canvas {

    private Image splash;

    public SplashScreen(MIDlet GuitarPhone) {
        setFullScreenMode(true);
        try {
            splash = Image.createImage("/res/Splash.png");
        } catch (IOException ex) {
        }
        // The two-second wait starts at construction, not when this canvas becomes current.
        new Watchdog(GuitarPhone).start();
    }

    private static class Watchdog extends Thread {

        private MIDlet guitarPhone;

        private Watchdog(MIDlet GuitarPhone) {
            guitarPhone = GuitarPhone;
        }

        public void run() {
            try {
                // If interrupted, the wait ends early and the menu still appears.
                Thread.sleep(2000L);   //2s
            } catch (InterruptedException ex) {
            }
            Display display = Display.getDisplay(guitarPhone);
            display.setCurrent(new MainMenu(guitarPhone));
        }

    }

    protected void paint(Graphics g) {
        g.drawImage(splash, 0, 0, 0);
    }
}

/*
 * Checks the splash screen paints, then yields to the main menu no sooner than two seconds after
 * start.
 */
package view_control;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SplashScreenTest {

    @Test
    public void splashShowsItsImageThenTheMainMenuAfterTwoSeconds() throws Exception {
        long started = System.currentTimeMillis();
        Phone.start();
        SplashScreen splash = Phone.waitFor(SplashScreen.class);
        // Paints into an off-screen image to run the drawing code directly.
        splash.paint(Image.createImage(240, 320).getGraphics());
        Phone.waitFor(MainMenu.class);
        assertTrue(System.currentTimeMillis() - started >= 2000);
    }
}

/*
 * Walks the main menu: its first item opens the song list, the second opens the title input,
 * RIGHT_SOFT returns from each, and on the menu itself it ends the MIDlet.
 */
package view_control;

import static org.junit.Assert.assertNotSame;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest {

    @Test
    public void selectOpensEachItemAndExitEndsTheMidlet() throws Exception {
        MIDlet guitarPhone = Phone.start();
        Phone.waitFor(MainMenu.class);
        Phone.press(Phone.DOWN, Phone.UP, Phone.SELECT);
        Phone.waitFor(SelSong.class);
        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(MainMenu.class);
        Phone.press(Phone.DOWN, Phone.LEFT_SOFT);
        Phone.waitFor(InputTitle.class);
        Phone.press(Phone.RIGHT_SOFT);

        // Exit ends the MIDlet and with it the event thread, so the keys go straight to the menu.
        MainMenu menu = Phone.waitFor(MainMenu.class);
        menu.keyPressed(Phone.RIGHT_SOFT);
        menu.keyReleased(Phone.RIGHT_SOFT);
        // waitUntil gives up quietly after five seconds, so the assertion below is what fails a
        // stuck exit.
        Phone.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != guitarPhone);
        assertNotSame(guitarPhone, MIDletBridge.getCurrentMIDlet());
    }
}

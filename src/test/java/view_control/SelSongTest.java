/*
 * Checks the song list: SELECT does nothing while it is empty, and on a filled list opens the
 * editor for the highlighted title.
 */
package view_control;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SelSongTest {

    @Test
    public void editOpensTheHighlightedTitleAndStaysOnAnEmptyList() throws Exception {
        Phone.start();
        Phone.waitFor(MainMenu.class);
        Phone.press(Phone.SELECT);
        Phone.waitFor(SelSong.class);
        Phone.press(Phone.SELECT, Phone.RIGHT_SOFT);
        Phone.saveTitle('2');
        Phone.press(Phone.RIGHT_SOFT);
        Phone.saveTitle('3');

        // The moves end on the second title, d, so its editor creates d's stores and none for a.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.UP);
        Phone.tap(Phone.DOWN);
        Phone.press(Phone.SELECT);
        Phone.waitFor(InputChords.class);
        assertEquals(new HashSet<>(Arrays.asList("list", "d", "dsenar")),
                new HashSet<>(Arrays.asList(RecordStore.listRecordStores())));
    }
}

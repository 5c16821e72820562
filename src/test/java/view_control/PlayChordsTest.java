package view_control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.microemu.midp.media.audio.PCToneControl;

public class PlayChordsTest {

    @Test
    public void playHandsTheTabToTheToneDeviceAndBackReturnsToTheEditor() throws Exception {
        Phone.newSong('2');
        Phone.press('3', Phone.RIGHT, Phone.DOWN, '1', '2');
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, '5', Phone.UP);

        Phone.press(Phone.LEFT_SOFT);
        PlayChords play = Phone.waitFor(PlayChords.class);
        Phone.settle();
        Field toneControl = PlayChords.class.getDeclaredField("toneControl");
        toneControl.setAccessible(true);
        Object tone = toneControl.get(play);
        Phone.waitUntil(() -> play.button);
        assertTrue("the sweep ends", play.button);
        // e 64 + 3, B 59 + 12, and cell 8 on the lower table's e string 64 + 5; empty cells rest (-1)
        byte[] sequence = {-2, 1, 67, 16, 71, 16, -1, 16, -1, 16, -1, 16, -1, 16, -1, 16, 69, 16,
                -1, 16, -1, 16, -1, 16, -1, 16};
        assertSame("the sweep's repaints keep the one tone player", tone, toneControl.get(play));
        assertArrayEquals(sequence, ((PCToneControl) tone).getSequence());

        Phone.press(Phone.LEFT_SOFT);
        Phone.waitFor(InputChords.class);
        // The editor reopened for the same title adds its twelve blank records to that title's store.
        assertEquals(24, Phone.records("a").size());

        // From cell 7, the lower table's first column, the sweep stops there.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN,
                Phone.LEFT_SOFT);
        PlayChords fromCell7 = Phone.waitFor(PlayChords.class);
        Phone.waitUntil(() -> fromCell7.button);
        assertEquals(43, fromCell7.pos_x);
        assertEquals(163, fromCell7.pos_y);
    }
}

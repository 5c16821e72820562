/*
 * Types frets into the chord editor and checks both of title a's stores.
 */
package view_control;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class InputChordsTest {

    @Test
    public void digitsWriteFretAndRowAndCrossingTheTablesMovesTheIndexBySix() throws Exception {
        InputChords chords = Phone.newSong('2');

        Phone.press('7', Phone.RIGHT, Phone.DOWN, '1');
        // The 4 still makes 14: a repaint between digits keeps the fret open.
        chords.repaint(); // as the system does, say after a notification
        Phone.settle();
        Phone.press('4');
        // Five DOWNs from index 1 cross to the lower table, landing the 9 at index 7.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, '9');
        assertEquals(Arrays.asList("7", "14", " ", " ", " ", " ", " ", "9", " ", " ", " ", " "),
                Phone.records("a"));
        assertEquals(Arrays.asList("1", "2", " ", " ", " ", " ", " ", "8", " ", " ", " ", " "),
                Phone.records("asenar"));

        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(SelSong.class);
    }
}

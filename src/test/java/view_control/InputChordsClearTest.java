/*
 * Checks that CLEAR in the chord editor blanks only the highlighted cell.
 */
package view_control;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class InputChordsClearTest {

    @Test
    public void clearEmptiesTheHighlightedCellAndTheNextDigitStartsAFreshFret() throws Exception {
        Phone.newSong('2');

        Phone.press('3', Phone.RIGHT, '1', Phone.CLEAR);
        assertEquals(Arrays.asList("3", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " "),
                Phone.records("a"));
        // Reading 5 and not 15 shows the cleared 1 does not carry into the next digit.
        Phone.press('5');
        assertEquals("5", Phone.records("a").get(1));
    }
}

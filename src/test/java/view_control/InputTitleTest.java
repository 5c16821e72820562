/*
 * Types a title by multi-tap and checks the one record saved in the list store.
 */
package view_control;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class InputTitleTest {

    @Test
    public void multiTapTypingSavesTheTitleToTheList() throws Exception {
        Phone.start();
        Phone.waitFor(MainMenu.class);
        Phone.press(Phone.DOWN, Phone.SELECT);
        Phone.waitFor(InputTitle.class);
        // Selecting with nothing typed leaves the list store empty.
        Phone.press(Phone.SELECT);
        assertEquals(Collections.emptyList(), Phone.records("list"));

        Phone.press('8', '8', '*', '#', '2', '2', Phone.CLEAR, '3', '3', '3', '3', '2');
        Phone.tap('7', '7');
        // Waiting past a second lets the two quick taps on 7 settle into one letter before the
        // next 2.
        Thread.sleep(1100);
        Phone.press('2');
        for (int i = 0; i < 8; i++) {
            Phone.press('4', '5');
        }
        Phone.press(Phone.SELECT);
        Phone.waitFor(SelSong.class);
        assertEquals(Arrays.asList("U 3aqagjgjgjgjgjgj"), Phone.records("list"));
    }
}

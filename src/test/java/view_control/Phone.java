package view_control;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once in this test JVM, in MicroEmulator's headless mode with the large
 * device, and presses keys on the screens it shows as the device does.
 */
final class Phone {

    static final int UP = -1, DOWN = -2, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6,
            RIGHT_SOFT = -7, CLEAR = -8;

    private static MIDlet guitarPhone;

    static synchronized MIDlet start() {
        if (guitarPhone == null) {
            Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml",
                    "--rms", "memory", "--appclassloader", "system", "GuitarPhone"});
            guitarPhone = MIDletBridge.getCurrentMIDlet();
        }
        return guitarPhone;
    }

    static Displayable current() {
        return Display.getDisplay(start()).getCurrent();
    }

    /** Waits up to five seconds for the condition to hold. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    /** Waits up to five seconds for a screen of the given class to be shown. */
    static <T extends Displayable> T waitFor(Class<T> screen) throws InterruptedException {
        waitUntil(() -> screen.isInstance(current()));
        assertTrue(screen.getSimpleName() + " expected, shown: " + current(), screen.isInstance(current()));
        return screen.cast(current());
    }

    /** Presses and releases each key in turn, letting the screen paint after each event. */
    static void press(int... keys) throws InterruptedException {
        DisplayAccess device = MIDletBridge.getMIDletAccess(start()).getDisplayAccess();
        for (int key : keys) {
            device.keyPressed(key);
            settle();
            device.keyReleased(key);
            settle();
        }
    }

    /** Presses and releases each key before the screen gets to paint, as a quick tap does. */
    static void tap(int... keys) throws InterruptedException {
        DisplayAccess device = MIDletBridge.getMIDletAccess(start()).getDisplayAccess();
        Display.getDisplay(start()).callSerially(() -> {
            for (int key : keys) {
                device.keyPressed(key);
                device.keyReleased(key);
            }
        });
        settle();
    }

    /** Waits for the events queued so far and for the paint they ask for. */
    static void settle() throws InterruptedException {
        Display display = Display.getDisplay(start());
        CountDownLatch done = new CountDownLatch(1);
        display.callSerially(() -> display.callSerially(done::countDown));
        assertTrue("the event thread is stuck", done.await(5, TimeUnit.SECONDS));
    }

    /** Saves a new title from the main menu, as the user types it, and waits for the song list. */
    static void saveTitle(int... keys) throws InterruptedException {
        waitFor(MainMenu.class);
        press(DOWN, SELECT);
        waitFor(InputTitle.class);
        press(keys);
        press(SELECT);
        waitFor(SelSong.class);
    }

    /** Saves a new title, the only one in the list, and opens the chord editor for it. */
    static InputChords newSong(int... titleKeys) throws InterruptedException {
        saveTitle(titleKeys);
        press(SELECT);
        return waitFor(InputChords.class);
    }

    /** The records of a store, in record id order. */
    static List<String> records(String store) throws RecordStoreException {
        RecordStore records = RecordStore.openRecordStore(store, false);
        List<String> texts = new ArrayList<>();
        for (int id = 1; id <= records.getNumRecords(); id++) {
            texts.add(new String(records.getRecord(id)));
        }
        return texts;
    }
}

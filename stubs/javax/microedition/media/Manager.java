/*
 * Stand-in for the phone's tone device, not part of the MIDlet: MicroEmulator 2.0.4's own
 * Manager.createPlayer(String) returns null for every locator, so PlayChords finds no
 * "device://tone" on the host. This class goes ahead of microemu-midp on the classpath of the
 * tests and of the README's start command, and hands the tone device on to the emulator's tone
 * sequence player (PCTonePlayer) and tone generator (PCTone). Only the members called are here.
 */
package javax.microedition.media;

import java.io.IOException;

import org.microemu.midp.media.audio.PCTone;
import org.microemu.midp.media.audio.PCTonePlayer;

public final class Manager {

    private static final PCTone pcTone = new PCTone();

    public static Player createPlayer(String locator) throws IOException, MediaException {
        if (!"device://tone".equals(locator)) {
            throw new MediaException("No player for " + locator);
        }
        return new PCTonePlayer();
    }

    /**
     * PCTonePlayer calls this for each tone of its sequence.
     */
    public static synchronized void playTone(int frequency, int time, int volume) throws MediaException {
        pcTone.play(frequency, time, volume);
    }
}

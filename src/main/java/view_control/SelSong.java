package view_control;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Song list screen: shows up to seven titles from the "list" record store and moves a highlight
 * bar with up and down. Edit opens the highlighted song, and Back returns to the main menu.
 */
public class SelSong extends Canvas {

    private MIDlet guitarPhone;
    private Display display;
    private RecordStore data;
    private String title;
    /**
     * Last key event, set by keyPressed and keyReleased and acted on once in paint: 0 idle, 1 and
     * 2 Edit and Back held, 3 and 4 Edit and Back released, 5 up, 6 down.
     */
    private int state = 0;
    /**
     * Top of the highlight bar. Row n sits at 50 + (n - 1) * 30, so row 1 is at 50 and row 7 at
     * 230.
     */
    private int pos_y = 50;
    private int row, max = 1;

    public SelSong(MIDlet GuitarPhone) {
        guitarPhone = GuitarPhone;
        setFullScreenMode(true);
        try {
            // Passing true creates the store if it is absent, so the list can be empty.
            data = RecordStore.openRecordStore("list", true);
        } catch (RecordStoreException ex) {
        }
    }

    protected void paint(Graphics g) {
        //background
        g.setColor(0xefefee);
        g.fillRect(0, 0, 240, 320);

        //selected background
        g.setColor(0xffc000);
        g.fillRect(0, pos_y, 240, 30);

        //headline
        g.setColor(0xf79646);
        g.drawString("Select Songs", 120, 10, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0x000000);


        //Selection of songs
        try {
            //more than 7 songs:
            if (data.getNumRecords() > 7) {
                max = 7;
            } else {
                //not more than 7 songs
                max = data.getNumRecords();
            }
        } catch (RecordStoreNotOpenException ex) {
        }
        // Record IDs start at 1, so the row number is also the record ID.
        for (row = 1; row <= max; row++) {
            try {
                //read the title
                title = new String(data.getRecord(row));
            } catch (RecordStoreException ex) {
            }
            //draw the title
            g.drawString(title, 10, 40 + row * 30, Graphics.LEFT | Graphics.BOTTOM);
        }

        if (state == 0) {
            g.drawString("Edit", 10, 310, Graphics.LEFT | Graphics.BOTTOM);
            g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BOTTOM);

        } else {
            if (state == 1) {
                //edit pressed:
                g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BOTTOM);
                //selection of command
                g.setColor(0xaaa9a9);
                g.drawString("Edit", 11, 311, Graphics.LEFT | Graphics.BOTTOM);
            } else {
                if (state == 2) {
                    g.drawString("Edit", 10, 310, Graphics.LEFT | Graphics.BOTTOM);
                    //seletion of command
                    g.setColor(0xaaa9a9);
                    g.drawString("Back", 231, 311, Graphics.RIGHT | Graphics.BOTTOM);
                } else {
                    //edit released:
                    if (state == 3) {
                        try {
                            //get number of rows
                            max = data.getNumRecords();
                        } catch (RecordStoreNotOpenException ex) {
                        }
                        // Here max is the full record count, not capped at seven.
                        if (max != 0) {
                            //rows not empty
                            pos_y = ((pos_y - 20) / 30);
                            //get selected title
                            try {
                                title = new String(data.getRecord(pos_y));
                            } catch (RecordStoreException ex) {
                            }
                            display = Display.getDisplay(guitarPhone);
                            display.setCurrent(new InputChords(guitarPhone, title));
                        } else {
                            g.drawString("Edit", 10, 310, Graphics.LEFT | Graphics.BOTTOM);
                            g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BOTTOM);
                        }
                    } else {
                        //back released:
                        if (state == 4) {
                            display = Display.getDisplay(guitarPhone);
                            display.setCurrent(new MainMenu(guitarPhone));
                        } else {
                            if (state == 5) {
                                //up pressed:
                                if (pos_y != 50) {
                                    //selection is not on top
                                    pos_y -= 30;
                                }
                                g.drawString("Edit", 10, 310, Graphics.LEFT | Graphics.BOTTOM);
                                g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BOTTOM);
                            } else {
                                if (state == 6) {
                                    //down pressed:
                                    max = 50 + (max - 1) * 30;
                                    if (pos_y != max) {
                                        // A value of 20 comes from zero records, so the bar does
                                        // not move.
                                        if (max != 20) {
                                            pos_y += 30;
                                        }
                                    }
                                    g.drawString("Edit", 10, 310, Graphics.LEFT | Graphics.BOTTOM);
                                    g.drawString("Back", 230, 310, Graphics.RIGHT | Graphics.BOTTOM);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A repaint the system asks for while a key is held only redraws.
        if (state > 2) {
            state = 0;
        }
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -11:   //clear / back key
                state = 2;
                break;
            case -5:    //fire key
                state = 1;
                break;
            case -2:    //down
                state = 6;
                break;
            case -1:    //up
                state = 5;
                break;
            case -7:    //right soft key
                state = 2;
                break;
            case -6:    //left soft key
                state = 1;
                break;
            default:
                state = 0;
                break;
        }
        // All moves and screen changes happen in paint, driven by state. Painting before the
        // next key event keeps a quick release from replacing the state before paint has acted.
        repaint();
        serviceRepaints();
    }

    protected void keyReleased(int keyCode) {
        switch (keyCode) {
            case -11:
                state = 4;
                break;
            case -5:
                state = 3;
                break;
            case -7:
                state = 4;
                break;
            case -6:
                state = 3;
                break;
            default:
                state = 0;
                break;
        }
        repaint();
        // Edit and Back act before the next key event can change state.
        serviceRepaints();
    }
}

/*
 * Lets the user type a fret number into each of twelve chord cells and keeps it in two record
 * stores. The store named by the title holds the typed digits, and the one named title plus
 * "senar" holds the grid row the highlight was on; both use the cell index as record ID. The
 * highlight position (x_hl, y_hl) and index are shared state that must move in step. Each paint
 * redraws every stored cell from the stores. Play and Back switch to PlayChords or SelSong when
 * the key is released.
 */
package view_control;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import model.Table;

/**
 * Editor for one chord: two 6x6 tables with twelve cells addressed by index 1-12, where 1-6 are
 * the top table's columns and 7-12 the bottom's. Key handlers only set state and have it painted at
 * once; paint carries out the action for that state.
 */
public class InputChords extends Canvas {
    
    /**
     * Pending action read by paint: 0 is idle, 1 and 2 show Play or Back pressed, 3 and 4 switch
     * screens, 5 to 8 move up, down, left and right, 10 to 19 enter digits 0 to 9, and 20 clears
     * the cell.
     */
    private int state;
    private Display display;
    private MIDlet guitarPhone;
    /**
     * x_hl and y_hl are the top-left corner of the highlight frame, one pixel up and left of the
     * cell; x and y are the base point that stored values are drawn from; barisKe and kolomKe are
     * the row and column computed for a cell.
     */
    private int x_hl, y_hl, x, y, a, barisKe, kolomKe;
    private String title, titleB, input, output, sBaris;
    private Table t;
    private RecordStore fret, senar;
    /**
     * index is the highlighted cell, 1 to 12, and is used directly as the record ID in both
     * stores; max is the cell count.
     */
    private int index, max;
    /**
     * Set only after a lone 1 is entered, so the next digit is appended to it: 1 then 4 gives
     * "14", while 4 then 1 gives "1".
     */
    private boolean tambah;
    
    public InputChords(MIDlet GuitarPhone, String Title)
    {
        //Initialization
    	input = " ";
        state = 0;
        // Starts on cell 1, the left column of the upper table's top row.
        x_hl = 26; y_hl = 44;
        x = 10; y = 43;
        index=1;
        max = 12;
        tambah = false;
        
        guitarPhone = GuitarPhone;
        title = Title;
        this.setFullScreenMode(true);
        titleB = title.concat("senar");
        
        //Open Record Store
        try {
			// With create set to true, an existing store of that name is opened instead of a new
			// one.
			fret = RecordStore.openRecordStore(title, true);
			senar = RecordStore.openRecordStore(titleB, true);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		
		// Create record
		for (a=1; a<=max; a++)
	    {
			// In a newly created store these twelve records get IDs 1 to 12, the IDs that index
			// and the drawing loop address; exceptions are only printed, so construction goes on.
			try {
				fret.addRecord(input.getBytes(), 0, input.getBytes().length);
				senar.addRecord(input.getBytes(), 0, input.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
	    }
	    
    }
    
    
    protected void paint(Graphics g) 
    { 
    	//Background
        g.setColor(0xefefee);
        // The layout assumes a 240x320 screen in full-screen mode, and every coordinate below is
        // absolute.
        g.fillRect(0 , 0 , 240 , 320); 
        
        //Judul
        g.setColor(0xf79646);
        g.drawString(title, 120, 10, g.TOP|g.HCENTER);
        g.setColor(0x000000);
    	
        //Tabel
    	t = new Table(15, 45);
    	t.draw(g);
    	t = new Table(15, 173);
    	t.draw(g);
    	
    	//0x92cddc Blue
    	//0xf79646 Yellow
    	g.setColor(0x000000);
    	// The 35x19 frame surrounds a 33x17 cell. It is drawn before the arrow states below change
    	// x_hl or y_hl, so a move shows on the next paint, normally the one the key release
    	// triggers.
    	g.drawRect(x_hl, y_hl, 35, 19);

        //Option Button
        if (state == 0)
        {
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        else if (state == 1)
        {
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);

            // Greyed and shifted one pixel, the label looks pressed while the key is held; the
            // switch itself waits for release, which sets state 3.
            g.setColor(0xaaa9a9);
            g.drawString("Play", 11, 311, g.BASELINE|g.LEFT);    
        }

        else if (state == 2)
        {
            g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);    
            g.setColor(0xaaa9a9);
            g.drawString("Back", 231, 311, g.BASELINE|g.RIGHT);
        }
        
        //Button Play
        else if (state == 3)
        {
        	//Switching ke layar PlayChords
            display = Display.getDisplay(guitarPhone);
            display.setCurrent(new PlayChords(guitarPhone, title, index));
        }
        
        //Button Back
        else if (state == 4)
        {
            //Switching ke layar SelSong
            display = Display.getDisplay(guitarPhone);
            display.setCurrent(new SelSong(guitarPhone));
        }
        
        //Arrow Up
        else if (state == 5)
        {
        	tambah = false;
        	// Upper rows are y_hl 44 to 129 and lower rows 172 to 257, both in 17-pixel steps. Up
        	// from the lower table's first row jumps to the upper table's last row and moves index
        	// back by 6 to the same column there; at 44 it stays put.
        	if (y_hl == 172)
            {
            	y_hl=129; index=index-6;
            }
            else if (y_hl != 44)
            {
            	y_hl=y_hl-17; 
            }
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //Arrow Down
        else if (state == 6)
        {
        	tambah = false;
        	// Mirror of Up: from 129 it jumps to 172 and index gains 6; at 257 it stays put.
        	if (y_hl == 129)
            {
            	y_hl=172; index=index+6;
            }
            else if (y_hl != 257)
            {
            	y_hl=y_hl+17; 
            }
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //Arrow Left
        else if (state == 7)
        {
        	tambah = false;
        	// Columns are x_hl 26 to 191 in steps of 33, six per table, so left and right change
        	// index by 1 within the same table and never wrap.
        	if (x_hl != 26) 
            {	
        		x_hl=x_hl-33; index=index-1;
            }
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //Arrow Right
        else if (state == 8)
        {
        	tambah = false;
        	if (x_hl != 191)
            {
            	x_hl=x_hl+33; index=index+1;
            }
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
       //KeyPress 0
        else if (state == 10)
        {
        	// Every digit except 1 appends only when a lone 1 is pending and always clears tambah,
        	// so an entry is one digit or 10 to 19.
        	if (tambah)
        	{
        		input = input.concat("0");
        	}     		
        	else 
        	{
        		input = "0";
        	}
        	
        	tambah = false; 
        	// Row number from the frame's y: upper rows 44 to 129 give 1 to 6, and lower rows 172
        	// to 257 give 8 to 13, for example (172-27)/17 = 8 by integer division.
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		// index ignores the row, so each column of each table holds one entry; typing in
        		// another row of the same column overwrites both its digits and its stored row.
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}

        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);             
        }
        
        //KeyPress 1
        else if (state == 11)
        {
        	// A lone 1 may start a two-digit fret, so tambah is set; a second 1 gives "11" and
        	// clears it.
        	if (tambah) {
        		input = input.concat("1");
        		tambah = false;
        	}
        	else {
        		input = "1";
        		tambah = true;
        	}
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}

        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);            
        }
        
        //KeyPress 2
        else if (state == 12)
        {
        	if (tambah)
        	{
        		input = input.concat("2");
        	}     		
        	else 
        	{
        		input = "2";
        	}
        	
        	tambah = false; 
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //KeyPress 3
        else if (state == 13)
        {
        	if (tambah)
        	{
        		input = input.concat("3");
        	}     		
        	else 
        	{
        		input = "3";
        	}
        	
        	tambah = false; 
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //KeyPress 4
        else if (state == 14)
        {
        	if (tambah)
        	{
        		input = input.concat("4");
        	}     		
        	else 
        	{
        		input = "4";
        	}
        	
        	tambah = false; 
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //KeyPress 5
        else if (state == 15)
        {
        	if (tambah)
        	{
        		input = input.concat("5");
        	}     		
        	else 
        	{
        		input = "5";
        	}
        	
        	tambah = false; 
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //KeyPress 6
        else if (state == 16)
        {
        	if (tambah)
        	{
        		input = input.concat("6");
        	}     		
        	else 
        	{
        		input = "6";
        	}
        	
        	tambah = false; 
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //KeyPress 7
        else if (state == 17)
        {
        	if (tambah)
        	{
        		input = input.concat("7");
        	}     		
        	else 
        	{
        		input = "7";
        	}
        	
        	tambah = false; 
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);        	
        }
        
        //KeyPress 8
        else if (state == 18)
        {
        	if (tambah)
        	{
        		input = input.concat("8");
        	}     		
        	else 
        	{
        		input = "8";
        	}
        	
        	tambah = false; 
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //KeyPress 9
        else if (state == 19)
        {
        	if (tambah)
        	{
        		input = input.concat("9");
        	}     		
        	else 
        	{
        		input = "9";
        	}
        	
        	tambah = false; 
        	barisKe = ((y_hl-27)/17);
        	sBaris = barisKe+"";
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
        		senar.setRecord(index, sBaris.getBytes(), 0, sBaris.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //KeyPress Clear
        else if (state == 20)
        {
        	// A single space marks the cell empty again, so it is neither drawn nor played. The
        	// row in senar keeps its value.
        	input = " ";
        	tambah = false;
        	try {
        		fret.setRecord(index, input.getBytes(), 0, input.getBytes().length);
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
        	g.drawString("Play", 10, 310, g.BASELINE|g.LEFT);
            g.drawString("Back", 230, 310, g.BASELINE|g.RIGHT);
        }
        
        //Pantau Record
        g.setColor(0x000000);
        // Redraws every cell from the stores on each paint, so records 1 to 12 show whatever an
        // earlier session under the same title left there.
        for (a=1; a<=max; a++)
	    {
			try {
				output = new String(fret.getRecord(a));

				// The single-space marker skips cells never filled or since cleared; any other
				// value had its row written to senar as well.
				if (!output.equals(" "))
				{
					sBaris = new String(senar.getRecord(a));
					barisKe = Integer.parseInt(sBaris);
					if (a < 7)
					{
						kolomKe = a;
						// Upper cells: column 1 centres at 10+33 = 43 inside the grid's first
						// column (27 to 60), and row 1 gives baseline 43+17 = 60 inside the top
						// row (45 to 62).
						g.drawString(output, x+(kolomKe*33), y+(barisKe*17), g.BASELINE|g.HCENTER);
					}						
					else 
					{
						kolomKe = (a-6);
						// Lower cells: stored rows start at 8, and the 9 extra pixels put row 8 at
						// 52+136 = 188, inside the lower grid's top row (173 to 190).
						g.drawString(output, x+(kolomKe*33), (y+9)+(barisKe*17), g.BASELINE|g.HCENTER);
					}					
				}
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
	    }
        // Each action is carried out once. Later repaints, such as one the system asks for after a
        // digit, only redraw; held Play and Back keep their look.
        if (state > 2)
        {
        	state = 0;
        }
    }  

    protected void keyPressed(int keyCode) 
    {
         // Only the arrows and the Play and Back keys act on press; any other key, digits
         // included, sets state 0, so the press only redraws and digits act on release.
         switch (keyCode)
        {
            //Left softkey (Play)
        	case -6:
                state=1;
                break;

            //Right softkey (Back)
            case -7:
                state =2;
                break;
                
            //Arrow Right
            case -4:
                state =8;
                break;
               
            //Arrow Left
            case -3:
                state =7;
                break;
                
            //Arrow Down
            case -2:
                state =6;
                break;

            //Arrow Up
            case -1:
                state =5;
                break;

            //Play
            case -5:
                state=1;
                break;

            //Back
            case -11:
                state =2;
                break;
                
            default :
                state =0;
                break;
        }
        repaint();           
        // Arrows move before the next key event, a quick release included, can change state.
        serviceRepaints();
    }
    
    protected void keyReleased(int keyCode) 
    {
        // Releasing Play or Back carries out the switch the press only showed; releasing an arrow
        // falls to the default and repaints with the moved highlight.
        switch (keyCode)
        {
            //Play
            case -5:
                state=3;
                break;

            //Back
            case -11:
                state =4;
                break;

            //Left softkey (Play)
            case -6:
                state=3;
                break;

            //Right softkey (Back)
            case -7:
                state=4;
                break;
                
            // Code -8 triggers the clear action, state 20.
            case -8:
                state=20;
                break;
                
            case KEY_NUM0:
                state =10;
                break;

            case KEY_NUM1:
                state =11;
                break;

            case KEY_NUM2:
                state =12;
                break;

            case KEY_NUM3:
                state =13;
                break;

            case KEY_NUM4:
                state =14;
                break;
                
            case KEY_NUM5:
                state =15;
                break;

            case KEY_NUM6:
                state =16;
                break;

            case KEY_NUM7:
                state =17;
                break;
                
            case KEY_NUM8:
                state =18;
                break;

            case KEY_NUM9:
                state =19;
                break;       
                
            default :
                state =0;
                break;
        }
        repaint();
        // Digits, clear, Play and Back act before the next key event can change state.
        serviceRepaints();
    }
}

/*
 * Draws a guitar fret grid at the origin given to the constructor: the string letters e to E run
 * down the left edge, a 6x6 grid of 33x17 cells begins 12 pixels to their right, and rows 0, 2 and
 * 4 get light blue bands.
 */
package model;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Table extends Canvas {
    
    private int pos_x;
    private int pos_y;
    private int x, y, a, b;
    
    public Table (int x, int y)
    {
        pos_x = x;
        pos_y = y;
        
    }
    
    protected void paint(Graphics g) 
    {
    	//Fret indicator
    	g.setColor(0x000000);
    	// Baselines step by the 17-pixel row height, so e sits in row 0 at pos_y+15 and E in row 5
    	// at pos_y+100.
    	g.drawString("e", pos_x, pos_y+15, g.BASELINE|g.HCENTER);
    	g.drawString("B", pos_x, pos_y+32, g.BASELINE|g.HCENTER);
    	g.drawString("G", pos_x, pos_y+49, g.BASELINE|g.HCENTER);
    	g.drawString("D", pos_x, pos_y+66, g.BASELINE|g.HCENTER);
    	g.drawString("A", pos_x, pos_y+83, g.BASELINE|g.HCENTER);
    	g.drawString("E", pos_x, pos_y+100, g.BASELINE|g.HCENTER);
    	
    	x = pos_x + 12;
    	y = pos_y;
    	
    	//Border Table
    	for (a=0; a<6; a++)
    	{
    		for(b=0;b<6;b++)
    		{
    			g.drawRect(x+(a*33),y+(b*17),33,17);
    		}
    	}
    	
    	//Fret String Condition
    	x = pos_x + 13;
    	y = pos_y + 1;
    	g.setColor(0x92cddc);
    	for (a=0; a<6; a++)
    	{
    		for(b=0;b<3;b++)
    		{
    			g.fillRect(x+(a*33),y+(b*34),32,16);
    		}
    	}
    }

    public void draw(Graphics g)
    {
        paint(g);
    }
    
}

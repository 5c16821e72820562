/*
 * Entry point that shows a SplashScreen each time startApp runs, at first start or on resume;
 * pause and destroy do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import view_control.SplashScreen;

public class GuitarPhone extends MIDlet 
{
    public void startApp() 
    {
        Display display = Display.getDisplay(this);
        display.setCurrent(new SplashScreen(this));
    }

    public void pauseApp() 
    {
    }

    public void destroyApp(boolean unconditional) 
    {
    }

}

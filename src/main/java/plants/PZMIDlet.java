/*
 * Entry point that creates one GameScreen, shows and starts it in startApp, stops it in pauseApp,
 * and ends the application through quit.
 */
package plants;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class PZMIDlet extends MIDlet {

    private Display display;
    private GameScreen screen;

    public PZMIDlet() {
        display = Display.getDisplay(this);

        screen = new GameScreen(this);
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    protected void pauseApp() {
        screen.stop();
    }

    protected void startApp() {
        display.setCurrent(screen);

        screen.start();
    }

    public final void quit() {
        try {
            screen = null;
            destroyApp(true);
            // notifyDestroyed tells the application manager that the MIDlet is now destroyed, so
            // destroyApp runs first.
            notifyDestroyed();
        } catch (MIDletStateChangeException ex) {
        }
    }

}

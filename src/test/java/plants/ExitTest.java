/*
 * Choosing the fifth main-menu entry must stop the game loop, move the menu to phase 3 and clear
 * the MIDlet's screen field.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExitTest {
    @Test
    public void exitEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.press(Phone.FIRE);
        Phone.press(Phone.DOWN, 4);
        Phone.press(Phone.FIRE);
        Phone.ticks(2);
        assertEquals(Boolean.FALSE, Phone.get(GameScreen.getInstance(), "running"));
        assertEquals(3, Phone.getInt(Phone.menu(), "phase"));
        assertNull(Phone.get(Phone.get(GameScreen.getInstance(), "midlet"), "screen"));
    }
}

/*
 * The splash screen goes to the main menu on FIRE; the menu has five items and its index stays
 * between 0 and 4.
 */
package plants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashThenMenuWithFiveItemsAndMarker() throws Exception {
        Phone.start();
        MenuScreen menu = Phone.menu();
        assertEquals(0, Phone.getInt(menu, "phase"));
        Phone.press(Phone.FIRE);
        assertEquals(1, Phone.getInt(menu, "phase"));
        assertEquals(0, Phone.getInt(menu, "subState"));
        assertEquals(5, ((String[]) Phone.get(menu, "mainMenuItems")).length);
        Phone.press(Phone.UP);
        assertEquals(0, Phone.getInt(menu, "menuIndex"));
        // Six DOWN presses from 0 stop at 4, the last item.
        Phone.press(Phone.DOWN, 6);
        assertEquals(4, Phone.getInt(menu, "menuIndex"));
        Phone.press(Phone.UP);
        assertEquals(3, Phone.getInt(menu, "menuIndex"));
    }
}

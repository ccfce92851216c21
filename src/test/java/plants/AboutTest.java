/*
 * Drives the fourth main-menu entry, a scrolling credits page: DOWN and UP move creditsScroll, and
 * both FIRE and the Назад command close it.
 */
package plants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AboutTest {
    @Test
    public void textScrollsThenFireReturns() throws Exception {
        Phone.start();
        MenuScreen menu = Phone.menu();
        Phone.press(Phone.FIRE);
        Phone.press(Phone.DOWN, 3);
        Phone.press(Phone.FIRE);
        assertEquals(1, Phone.getInt(menu, "subState"));
        Phone.press(Phone.DOWN, 2);
        assertEquals(2, Phone.getInt(menu, "creditsScroll"));
        Phone.press(Phone.UP, 3);
        // Three UP presses from 2 end at 0, not -1, so the scroll stops at its top.
        assertEquals(0, Phone.getInt(menu, "creditsScroll"));
        Phone.press(Phone.FIRE);
        assertEquals(0, Phone.getInt(menu, "subState"));
        Phone.press(Phone.FIRE);
        Phone.command("Назад");
        assertEquals(0, Phone.getInt(menu, "subState"));
    }
}

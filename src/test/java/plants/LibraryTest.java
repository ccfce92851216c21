/*
 * Walks the third main-menu entry, a browser with a plant tab and a zombie tab. Each list must
 * stop at its last frame, and the plant tab must keep its place when the tab is switched. FIRE and
 * Назад must both leave it.
 */
package plants;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class LibraryTest {
    @Test
    public void entriesStepAndSwitchThenFireReturns() throws Exception {
        Phone.start();
        MenuScreen menu = Phone.menu();
        Phone.press(Phone.FIRE);
        Phone.press(Phone.DOWN, 2);
        Phone.press(Phone.FIRE);
        Phone.ticks(2);
        Sprite plants = (Sprite) Phone.get(menu, "plantSprite");
        Sprite zombies = (Sprite) Phone.get(menu, "zombieSprite");
        Sprite tab = (Sprite) Phone.get(menu, "boldSprite");
        // Twenty-two DOWN presses from frame 0 stop at 21, an entry past the last id that
        // createPlant can build.
        Phone.press(Phone.DOWN, 22);
        assertEquals(21, plants.getFrame());
        assertEquals("Лопата", PlantCatalog.getName(plants.getFrame()));
        Phone.press(Phone.UP);
        assertEquals(20, plants.getFrame());
        assertEquals("Кукурузная пушка", PlantCatalog.getName(plants.getFrame()));

        Phone.press(Phone.RIGHT, 2);
        assertEquals(1, tab.getFrame());
        // The zombie list likewise stops at 17, its last frame.
        Phone.press(Phone.DOWN, 18);
        assertEquals(17, zombies.getFrame());
        assertEquals("Подтанцовщик", ZombieFactory.getZombieName(zombies.getFrame()));
        // Switching back to the plant tab keeps its frame at 20.
        Phone.press(Phone.LEFT);
        assertEquals(0, tab.getFrame());
        assertEquals(20, plants.getFrame());

        Phone.press(Phone.FIRE);
        assertEquals(0, Phone.getInt(menu, "subState"));
        Phone.press(Phone.FIRE);
        Phone.command("Назад");
        assertEquals(0, Phone.getInt(menu, "subState"));
        assertEquals(1, Phone.getInt(menu, "phase"));
    }
}

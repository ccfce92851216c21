/*
 * Opens the first main-menu entry and checks that its level line stays between 0 and maxLevel,
 * then leaves it. It then starts free play and follows the battle states from the opening map
 * scroll to the running battle with its soft commands.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.Test;

public class FreePlayTest {
    @Test
    public void levelLineChoosesUpToMaxLevelAndStartsTheBattle() throws Exception {
        Phone.start();
        MenuScreen menu = Phone.menu();
        Phone.press(Phone.FIRE);
        Phone.press(Phone.FIRE);
        assertEquals(1, Phone.getInt(menu, "subState"));
        // With maxLevel set to 2, four RIGHT presses stop at 2 and four LEFT presses stop at 0.
        menu.maxLevel = 2;
        Phone.press(Phone.RIGHT, 4);
        assertEquals(2, menu.getLevel());
        Phone.press(Phone.LEFT, 4);
        assertEquals(0, menu.getLevel());
        Phone.press(Phone.RIGHT);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertEquals(0, Phone.getInt(menu, "subState"));

        Phone.press(Phone.FIRE);
        Phone.press(Phone.UP);
        Phone.press(Phone.FIRE);
        Battlefield battle = Phone.battle();
        // The states seen are 0 while the map sprite scrolls left past x -30, then 6, then 1 once
        // play runs, when sun must rise over 40 ticks without any action.
        assertTrue(Phone.awaitBattle(0, 5));
        assertTrue(Phone.await(() -> ((javax.microedition.lcdui.game.Sprite) Phone.get(battle, "map")).getX() < -30, 20));
        assertTrue(Phone.awaitBattle(6, 40));
        assertTrue(Phone.awaitBattle(1, 20));
        assertEquals(1, Phone.getInt(battle, "state"));
        assertEquals("Пауза", ((Command) Phone.get(GameScreen.getInstance(), "leftCommand")).getLabel());
        assertEquals("Меню", ((Command) Phone.get(GameScreen.getInstance(), "rightCommand")).getLabel());
        int sun = battle.getSun();
        Phone.ticks(40);
        assertTrue(battle.getSun() > sun);
    }
}

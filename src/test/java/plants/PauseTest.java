/*
 * Pauses a running free-play battle and checks that the sun and a zombie's x stay fixed, and that
 * resuming makes both change again. Меню must leave for the main menu both from the pause screen
 * and from a running battle.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Zombie;

public class PauseTest {
    @Test
    public void pauseFreezesTheBattleResumeGoesOnMenuLeaves() throws Exception {
        Phone.start();
        Phone.startFreePlay();
        Battlefield battle = Phone.battle();
        assertTrue(Phone.await(() -> Phone.zombies()[2][0] != null, 120));
        Zombie zombie = Phone.zombies()[2][0][1];

        Phone.command("Пауза");
        // Game state 2 is the pause, 1 is play and 0 is the menu.
        assertEquals(2, Phone.getInt(GameScreen.getInstance(), "state"));
        int sun = battle.getSun();
        int x = zombie.getSprite().getX();
        Phone.ticks(15);
        assertEquals(sun, battle.getSun());
        assertEquals(x, zombie.getSprite().getX());

        Phone.command("Продолжить игру");
        assertEquals(1, Phone.getInt(GameScreen.getInstance(), "state"));
        Phone.ticks(15);
        assertTrue(battle.getSun() > sun);
        assertTrue(zombie.getSprite().getX() < x);

        Phone.command("Пауза");
        Phone.command("Меню");
        assertEquals(0, Phone.getInt(GameScreen.getInstance(), "state"));
        assertEquals(1, Phone.getInt(Phone.menu(), "phase"));

        // Меню also works without pausing first.
        Phone.startFreePlay();
        Phone.command("Меню");
        assertEquals(0, Phone.getInt(GameScreen.getInstance(), "state"));
    }
}

/*
 * Plays two free-play battles on level 1. The first is won by placing a peashooter and then a hot
 * pepper in the wave's row, and the second is lost by placing a basic zombie left of the lawn.
 * After each, FIRE on the result must return to the main menu.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.BasicZombie;
import unnamed.Zombie;

public class BattleTest {
    /**
     * Lets 22 ticks pass on the result screen before FIRE, then expects game state 0 and menu
     * phase 1, the main menu.
     */
    private static void fireBackToMenu() throws Exception {
        Phone.ticks(22);
        Phone.press(Phone.FIRE);
        Phone.ticks(2);
        assertEquals(0, Phone.getInt(GameScreen.getInstance(), "state"));
        assertEquals(1, Phone.getInt(Phone.menu(), "phase"));
    }

    @Test
    public void waveArrivesPlantsHitItWinThenLoseAtTheLeftEdge() throws Exception {
        Phone.start();
        Phone.startFreePlay();
        Phone.plant(0, 7, 2);
        // level 1: one wave, a basic zombie in the middle row
        assertTrue(Phone.await(() -> Phone.zombies()[2][0] != null, 120));
        Zombie zombie = Phone.zombies()[2][0][1];
        assertEquals("BasicZombie", zombie.getClass().getSimpleName());
        assertTrue(Phone.await(() -> zombie.getHealth() < 20, 40));
        assertEquals(1, Phone.battle().getState());
        Phone.plant(12, 2, 2);
        assertTrue(Phone.awaitBattle(2, 60));
        assertTrue((Boolean) Phone.get(Phone.battle(), "won"));
        fireBackToMenu();

        Phone.startFreePlay();
        assertTrue(Phone.await(() -> Phone.zombies()[0][0] != null, 120));
        // An x of -24 puts the zombie past the left edge of the lawn, which must end the battle in
        // state 3, the loss.
        Phone.battle().setZombie(0, 0, 0, new BasicZombie(-24, Battlefield.cellPosition(0, 0)[1]));
        assertTrue(Phone.awaitBattle(3, 20));
        fireBackToMenu();
    }
}

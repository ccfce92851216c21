/*
 * Puts a wall-nut with an overlay plant (id 14) on column 3 of the bottom row, then sends a basic
 * zombie and then a catapult zombie against it. In each case the battle must stay in state 1 and
 * sun must keep growing.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.BasicZombie;
import unnamed.Plant;
import unnamed.ZombieCatapult;

public class BottomRowTest {
    @Test
    public void zombieEatingAnOverlayAndCatapultInTheBottomRowKeepTheBattleRunning() throws Exception {
        Phone.start();
        Phone.startFreePlay();
        Battlefield battle = Phone.battle();
        Phone.plant(3, 3, 4);
        Phone.plant(14, 3, 4);
        Plant nut = Phone.plants()[4][3];
        Plant overlay = ((Plant[][]) Phone.get(battle, "overlays"))[4][3];
        int[] cell = Battlefield.cellPosition(3, 4);
        // The zombie's y is the cell's y shifted by the battle's boardTop offset.
        int y = cell[1] + Phone.getInt(battle, "boardTop");
        assertTrue(Phone.await(() -> Phone.zombies()[4][0] != null, 120));

        battle.setZombie(4, 0, 0, new BasicZombie(cell[0], y));
        // The basic zombie bites the overlay, pushing its health below 70, while the catapult
        // later damages the wall-nut itself.
        assertTrue(Phone.await(() -> Phone.getInt(overlay, "health") < 70, 10));
        int sun = battle.getSun();
        Phone.ticks(10);
        assertEquals(1, battle.getState());
        assertTrue(battle.getSun() > sun);

        battle.setZombie(4, 0, 0, new ZombieCatapult(cell[0] + 60, y));
        assertTrue(Phone.await(() -> Phone.getInt(nut, "health") < 70, 10));
        sun = battle.getSun();
        Phone.ticks(10);
        assertEquals(1, battle.getState());
        assertTrue(battle.getSun() > sun);
    }
}

/*
 * Checks three combat rules by injecting zombies straight into a free-play battle: the piranha
 * plant (id 6) pauses after each kill, the melon plant (id 9) hits a catapult zombie once, and a
 * cherry bomb (id 2) clears a lunger zombie (type 5) while the battle keeps running.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Plant;
import unnamed.Zombie;

public class BattleRulesTest {
    /**
     * Builds a zombie of the given factory type dx pixels right of the plant at the plant's y, and
     * stores it at index (0, 0) of that row, replacing whatever was there.
     */
    private static Zombie near(int row, Plant plant, int dx, int type) throws Exception {
        Zombie zombie = ZombieFactory.createZombie(type, Phone.getInt(plant, "x") + dx, Phone.getInt(plant, "y"));
        Phone.battle().setZombie(row, 0, 0, zombie);
        return zombie;
    }

    @Test
    public void piranhaRestsAfterEveryBiteMelonHitsOnceBurntLungerLeavesTheLawn() throws Exception {
        Phone.start();
        Phone.startFreePlay();
        assertTrue(Phone.await(() -> Phone.zombies()[0][0] != null, 120));

        Phone.plant(6, 3, 0);
        Plant piranha = Phone.plants()[0][3];
        Zombie first = near(0, piranha, 20, 0);
        assertTrue(Phone.await(() -> first.getHealth() <= 0, 10));
        near(0, piranha, 200, 0);
        // Waiting until biting turns false shows the piranha has finished with its first kill
        // before the next zombie arrives.
        assertTrue(Phone.await(() -> !(Boolean) Phone.get(piranha, "biting"), 200));
        Zombie second = near(0, piranha, 20, 0);
        assertTrue(Phone.await(() -> second.getHealth() <= 0, 10));
        Zombie third = near(0, piranha, 28, 0);
        Phone.ticks(10);
        // Right after the second kill the piranha must be resting, so the third zombie keeps
        // health 20 over ten ticks.
        assertEquals(20, third.getHealth());
        Phone.battle().setZombie(0, 0, 0, null);

        Phone.plant(9, 3, 1);
        Plant melon = Phone.plants()[1][3];
        Zombie catapult = near(1, melon, 24, 12);
        assertTrue(Phone.await(() -> catapult.getHealth() < 500, 10));
        Phone.ticks(5);
        // Starting from 500, health of at least 300 five ticks after the first hit limits the
        // melon's total damage to 200.
        assertTrue(catapult.getHealth() >= 300);
        Phone.battle().setZombie(1, 0, 0, null);

        Phone.plant(2, 3, 4);
        Plant cherry = Phone.plants()[4][3];
        near(4, cherry, 10, 5);
        assertTrue(Phone.await(() -> Phone.zombies()[4][0][0] == null, 60));
        // Battle state 1 means still running, so removing this zombie by fire counts as neither a
        // win nor a loss.
        assertEquals(1, Phone.battle().getState());
    }
}

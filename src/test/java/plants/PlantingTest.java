/*
 * Walks the palette slot through its states. FIRE takes a plant and pays its cost at once (state
 * 2), FIRE on the lawn places it (state 0), and GAME_A hands it back for a refund. The launcher
 * plant (id 7) goes only onto a peashooter, the dig tool clears a cell at no cost, and FIRE
 * without enough sun does nothing.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Plant;

public class PlantingTest {
    /**
     * Allows up to three sun above the expected value, to cover sun gained while keys are being
     * pressed.
     */
    private static void assertSun(int expected, Battlefield battle) {
        int sun = battle.getSun();
        assertTrue("sun " + sun + ", expected about " + expected, sun >= expected && sun <= expected + 3);
    }

    @Test
    public void buyPlantPutBackUpgradeDigAndTooLittleSun() throws Exception {
        Phone.start();
        Phone.startFreePlay();
        Battlefield battle = Phone.battle();
        Object slot = Phone.get(battle, "slot");
        Plant[][] plants = Phone.plants();

        int sun = battle.getSun();
        Phone.press(Phone.FIRE);
        assertEquals(2, Phone.getInt(slot, "state"));
        assertSun(sun - PlantCatalog.getCost(0), battle);
        Phone.cursor(0, 1);
        Phone.press(Phone.FIRE);
        assertEquals("PeaShooter", plants[0][0].getClass().getSimpleName());
        assertEquals(0, Phone.getInt(slot, "state"));

        Phone.cursor(1, 0);
        sun = battle.getSun();
        Phone.press(Phone.FIRE);
        assertSun(sun - PlantCatalog.getCost(1), battle);
        Phone.press(Phone.GAME_A);
        assertEquals(0, Phone.getInt(slot, "state"));
        assertSun(sun, battle);

        // Plant 7 on an empty cell is refused and stays held, so it can then be dropped on the
        // peashooter at (0, 0), replacing it.
        Phone.plant(7, 4, 0);
        assertNull(plants[0][4]);
        assertEquals(2, Phone.getInt(slot, "state"));
        Phone.cursor(0, 1);
        Phone.press(Phone.FIRE);
        assertEquals("LauncherPlant", plants[0][0].getClass().getSimpleName());

        Phone.cursor(10, 0);
        Phone.press(Phone.FIRE);
        sun = battle.getSun();
        Phone.press(Phone.GAME_A);
        assertSun(sun, battle);
        Phone.press(Phone.FIRE);
        Phone.cursor(0, 1);
        Phone.press(Phone.FIRE);
        assertNull(plants[0][0]);
        assertEquals(0, Phone.getInt(slot, "state"));

        Phone.cursor(0, 0);
        // With only 50 sun, taking the peashooter fails and the slot stays idle.
        battle.setSun(50);
        Phone.press(Phone.FIRE);
        assertEquals(0, Phone.getInt(slot, "state"));
        assertSun(50, battle);
    }
}

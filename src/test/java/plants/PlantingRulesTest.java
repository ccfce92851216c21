/*
 * Checks planting on occupied cells. An overlay (id 14) goes on empty ground or onto a wall-nut
 * with a different frame, and the dig tool removes it. Upgrades 19 and 20 need their base plant,
 * and the cannon upgrade takes two cob cannons. It ends by aiming the cannon at a lawn cell.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.CannonPlant;
import unnamed.Plant;

public class PlantingRulesTest {
    private static String at(int col, int row) throws Exception {
        Plant plant = Phone.plants()[row][col];
        return plant == null ? null : plant.getClass().getSimpleName();
    }

    /**
     * Tries to plant, then expects the cell unchanged and the slot still holding the plant in
     * state 2, before GAME_A puts it back.
     */
    private static void refused(int id, int col, int row, String standing) throws Exception {
        Phone.plant(id, col, row);
        assertEquals(standing, at(col, row));
        assertEquals(2, Phone.getInt(Phone.get(Phone.battle(), "slot"), "state"));
        Phone.press(Phone.GAME_A);
    }

    @Test
    public void overlayUpgradesCannonAndRefusals() throws Exception {
        Phone.start();
        Phone.startFreePlay();
        Battlefield battle = Phone.battle();
        battle.setSun(5000);
        Plant[][] overlays = (Plant[][]) Phone.get(battle, "overlays");

        Phone.plant(14, 0, 0);
        assertEquals(0, overlays[0][0].getSprite().getFrame());
        Phone.plant(3, 1, 0);
        Phone.plant(14, 1, 0);
        assertEquals(1, overlays[0][1].getSprite().getFrame());
        assertEquals("WallNut", at(1, 0));
        // Palette column 10 is the dig tool; used on cell (0, 0), it removes only the overlay.
        Phone.cursor(10, 0);
        Phone.press(Phone.FIRE);
        Phone.cursor(0, 1);
        Phone.press(Phone.FIRE);
        assertNull(overlays[0][0]);

        refused(0, 1, 0, "WallNut");
        refused(19, 0, 1, null);
        Phone.plant(18, 0, 1);
        Phone.plant(19, 0, 1);
        assertEquals("IceWatermelon", at(0, 1));

        Phone.plant(17, 3, 1);
        refused(20, 3, 1, "CobCannon");
        Phone.plant(17, 4, 1);
        Phone.plant(20, 4, 1);
        // The cannon upgrade on two adjacent cob cannons leaves one CannonPlant in column 3 and
        // frees column 4.
        assertEquals("CannonPlant", at(3, 1));
        assertNull(at(4, 1));

        CannonPlant cannon = (CannonPlant) Phone.plants()[1][3];
        assertTrue(Phone.await(() -> cannon.ready, 20));
        Phone.cursor(4, 2);
        Phone.press(Phone.FIRE);
        assertTrue(cannon.aiming);
        // GAME_A cancels aiming without firing.
        Phone.press(Phone.GAME_A);
        assertFalse(cannon.aiming);
        Phone.press(Phone.FIRE);
        // Cursor row 3 is lawn row 2, which is why getLastPos is (7, 2).
        Phone.cursor(7, 3);
        Phone.press(Phone.FIRE);
        assertTrue(cannon.rising);
        assertEquals(7, cannon.getLastPos()[0]);
        assertEquals(2, cannon.getLastPos()[1]);
    }
}

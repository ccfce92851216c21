/*
 * Pins down the id tables of PlantCatalog and ZombieFactory: which class each plant id and zombie
 * type builds, which ids are out of range, and which plant ids are special. It also checks that
 * the level tables for levels 0 to 22 are well formed and use every zombie type.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CatalogTest {
    /**
     * The index is the plant id, so the order must match createPlant; ids 7, 19 and 20 are the
     * upgrades whose costs are compared with those of ids 0, 18 and 17.
     */
    private static final String[] PLANTS = {"PeaShooter", "Sunflower", "CherryBomb", "WallNut", "PotatoMine", "ProjectilePlant2", "PiranhaPlant", "LauncherPlant", "MultiShotPlant", "MelonPlant", "MagnetShroom", "Repeater", "HotPepper", "Landmine", "PlantPeashooter", "PlantWall", "Lobber", "CobCannon", "Watermelon", "IceWatermelon", "CannonPlant"};
    /**
     * The index is the zombie type passed to createZombie.
     */
    private static final String[] ZOMBIES = {"BasicZombie", "FlagZombie", "CapZombie", "HelmetZombie", "DoorZombie", "ZombieLunger", "ZombieKnockdown", "JumpingZombie", "FastZombie", "ExplodingZombie", "ZombieWalker2", "ZombieJumper", "ZombieCatapult", "GiantZombie", "ZombieLadder", "ZombieHoe", "ZombieSpawner", "ZombieWalker"};

    @Test
    public void plantIdsPricesAndUpgrades() throws Exception {
        Phone.start();
        for (int id = 0; id < PLANTS.length; id++) {
            unnamed.Plant plant = PlantCatalog.createPlant(id, 50, 50);
            assertEquals(PLANTS[id], plant.getClass().getSimpleName());
            assertEquals(id, plant.type);
        }
        assertNull(PlantCatalog.createPlant(21, 0, 0));
        assertNull(PlantCatalog.createPlant(-1, 0, 0));
        // Ids 21 to 26 have no price and getCost returns -1, while ids 0 to 20 all return
        // something else.
        for (int id = 0; id < 27; id++) {
            assertEquals(id >= 21, PlantCatalog.getCost(id) == -1);
            // Exactly 7, 19 and 20 are special; these are the ids that PlantingTest and
            // PlantingRulesTest plant onto another plant.
            assertEquals(id == 7 || id == 19 || id == 20, PlantCatalog.isSpecialId(id));
        }
        assertTrue(PlantCatalog.getCost(7) > PlantCatalog.getCost(0));
        assertTrue(PlantCatalog.getCost(19) > PlantCatalog.getCost(18));
        assertTrue(PlantCatalog.getCost(20) > PlantCatalog.getCost(17));
    }

    @Test
    public void zombieTypesAndLevels() throws Exception {
        Phone.start();
        for (int type = 0; type < ZOMBIES.length; type++) {
            assertEquals(ZOMBIES[type], ZombieFactory.createZombie(type, 100, 50).getClass().getSimpleName());
        }
        assertNull(ZombieFactory.createZombie(ZOMBIES.length, 100, 50));
        boolean[] seen = new boolean[ZOMBIES.length];
        for (int level = 0; level <= 22; level++) {
            // Level data is indexed [row][wave][k]: five rows, each with the same number of waves,
            // and k lists the zombie types in that wave.
            int[][][] data = ZombieFactory.getLevelData(level);
            assertEquals(5, data.length);
            for (int row = 0; row < 5; row++) {
                assertEquals(data[0].length, data[row].length);
                for (int wave = 0; wave < data[row].length; wave++) {
                    for (int k = 0; k < data[row][wave].length; k++) {
                        int type = data[row][wave][k];
                        // Level 0 may use only type 0. Marking each type as seen makes any type
                        // missing from all 23 levels fail the loop below.
                        assertTrue(level > 0 || type == 0);
                        seen[type] = true;
                    }
                }
            }
        }
        for (int type = 0; type < seen.length; type++) {
            assertTrue("type " + type, seen[type]);
        }
    }
}

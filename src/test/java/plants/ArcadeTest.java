/*
 * Plays the second main-menu entry from start to finish and checks what it writes to record 1 of
 * the shihun250_pvz record store: an unlock flag, a level, the sun total and a next-level number.
 * After a won level, a freshly built MenuScreen must read the same values back.
 */
package plants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class ArcadeTest {
    /**
     * Opens the existing store on each call without creating it, so it reads whatever the game
     * wrote last.
     */
    private static byte[] record() throws Exception {
        return RecordStore.openRecordStore("shihun250_pvz", false).getRecord(1);
    }

    @Test
    public void unlockSavesWinsAndReadsBack() throws Exception {
        Phone.start();
        MenuScreen menu = Phone.menu();
        Phone.press(Phone.FIRE);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertEquals(1, Phone.getInt(menu, "subState"));
        Phone.command("Назад");
        assertEquals(0, Phone.getInt(menu, "subState"));
        assertEquals(0, Phone.getInt(menu, "unlocked"));

        Phone.press(Phone.FIRE);
        // Sending from this dialog sets byte 1 of the record right away, before any battle is
        // played.
        Phone.command("Отправить");
        assertEquals(1, record()[1]);
        assertTrue(Phone.await(() -> Phone.getInt(GameScreen.getInstance(), "state") == 1, 10));
        Phone.press(Phone.FIRE);
        assertTrue(Phone.awaitBattle(1, 30));
        Phone.plant(1, 0, 0);
        assertTrue(Phone.await(() -> Phone.zombies()[2][0] != null, 120));
        assertTrue(Phone.await(() -> Phone.zombies()[2][0][1].getSprite().getX() < 100, 400));
        // Plant 12 goes into the zombie's row once the zombie has walked past x 100; battle state
        // 2 is then expected, which is the win.
        Phone.plant(12, 2, 2);
        assertTrue(Phone.awaitBattle(2, 60));
        Phone.ticks(22);
        int sun = Phone.battle().getSun();
        Phone.press(Phone.FIRE);
        Phone.ticks(2);

        byte[] saved = record();
        assertEquals(1, saved[0]);
        assertEquals(1, saved[1]);
        // Bytes 2 and 3 hold the sun as a big-endian unsigned 16-bit value, e.g. 0x09 0xC4 gives
        // 9*256+196 = 2500; the two-point margin covers sun gained in the ticks after it was read.
        int savedSun = ((saved[2] & 255) << 8) + (saved[3] & 255);
        assertTrue(savedSun >= sun && savedSun <= sun + 2);
        assertEquals(2, saved[4]);
        assertEquals(0, Phone.battle().getState());
        // Battle state 0 after FIRE means the result screen was left, and the battle's sun is at
        // least the saved amount, not reset.
        assertTrue(savedSun > 2000 && Phone.battle().getSun() >= savedSun);
        assertEquals("Sunflower", Phone.plants()[0][0].getClass().getSimpleName());

        // A new MenuScreen must recover level 1, maxLevel 1, the unlock flag and the stored
        // next-level byte from the record store.
        MenuScreen restarted = new MenuScreen(240, 266);
        assertEquals(1, restarted.getLevel());
        assertEquals(1, restarted.maxLevel);
        assertEquals(1, Phone.getInt(restarted, "unlocked"));
        assertEquals(2, restarted.saveData[0]);
    }
}

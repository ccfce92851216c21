/*
 * Builds zombie objects from a type number from 0 to 17, gives the library name and text for each
 * type, and generates the spawn layout for a level. getLevelData uses only arithmetic on the level
 * number: the wave count grows with the level, the zombie count grows with the wave and the level,
 * and each zombie's row and type come from its place in the wave. Every type it writes lies
 * between 0 and 17 for levels of 0 and above, so every entry can be passed to createZombie.
 */
package plants;

import unnamed.BasicZombie;
import unnamed.CapZombie;
import unnamed.DoorZombie;
import unnamed.ExplodingZombie;
import unnamed.FastZombie;
import unnamed.FlagZombie;
import unnamed.GiantZombie;
import unnamed.HelmetZombie;
import unnamed.JumpingZombie;
import unnamed.Zombie;
import unnamed.ZombieCatapult;
import unnamed.ZombieHoe;
import unnamed.ZombieJumper;
import unnamed.ZombieKnockdown;
import unnamed.ZombieLadder;
import unnamed.ZombieLunger;
import unnamed.ZombieSpawner;
import unnamed.ZombieWalker;
import unnamed.ZombieWalker2;

/**
 * Holds only static members, so the lookups keep no per-instance state.
 */
public final class ZombieFactory {
    // library entries by zombie type
    private static final String[] names = {"Зомби", "Зомби с флагом", "Зомби с конусом", "Зомби с ведром", "Зомби с дверью", "Зомби с газетой", "Зомби с шестом", "Футболист", "Зомбони", "Зомби с сюрпризом", "Зомби на шаре", "Зомби на пого", "Зомби-катапульта", "Гаргантюа", "Зомби с лестницей", "Зомби-шахтёр", "Зомби-танцор", "Подтанцовщик"};
    /**
     * Shares its indices with names, with one entry for each of the 18 types that createZombie
     * builds.
     */
    private static final String[] descriptions = {
        "Медленно идёт и ест растения на пути.",
        "Идёт впереди волны зомби.",
        "Конус на голове защищает его от ударов.",
        "Ведро держит много ударов; магнит-гриб его снимает.",
        "Прикрывается дверью; магнит-гриб её отнимает.",
        "Потеряв газету, злится и идёт быстрее.",
        "Перепрыгивает первое растение на пути.",
        "Крепкий зомби, долго выдерживает удары.",
        "Давит растения; колючки пробивают ему шины.",
        "Взрывается рядом с растением.",
        "Летит мимо выстрелов, пока в него не попадут.",
        "Прыгает на палке через растения.",
        "Издалека бросает мячи в растения.",
        "Огромный и очень живучий зомби.",
        "Ставит лестницу на растение.",
        "Прокапывается под землёй к левому краю и идёт назад.",
        "Вызывает подтанцовщиков в соседних рядах.",
        "Зомби, вызванный танцором."};

    /**
     * Each call returns a new zombie at the given x and y, and a type outside 0 to 17 yields null.
     */
    public static Zombie createZombie(int type, int x, int y) {
        switch (type) {
            case 0:
                return new BasicZombie(x, y);
            case 1:
                return new FlagZombie(x, y);
            case 2:
                return new CapZombie(x, y);
            case 3:
                return new HelmetZombie(x, y);
            case 4:
                return new DoorZombie(x, y);
            case 5:
                return new ZombieLunger(x, y);
            case 6:
                return new ZombieKnockdown(x, y);
            case 7:
                return new JumpingZombie(x, y);
            case 8:
                return new FastZombie(x, y);
            case 9:
                return new ExplodingZombie(x, y);
            case 10:
                return new ZombieWalker2(x, y);
            case 11:
                return new ZombieJumper(x, y);
            case 12:
                return new ZombieCatapult(x, y);
            case 13:
                return new GiantZombie(x, y);
            case 14:
                return new ZombieLadder(x, y);
            case 15:
                return new ZombieHoe(x, y);
            case 16:
                return new ZombieSpawner(x, y);
            case 17:
                return new ZombieWalker(x, y);
            default:
                return null;
        }
    }

    public static String getZombieName(int frame) {
        // Indexes the array directly, so a frame outside 0 to 17 throws
        // ArrayIndexOutOfBoundsException.
        return names[frame];
    }

    public static String getZombieDescription(int frame) {
        return descriptions[frame];
    }

    // [row][wave][zombie types]: a wave more every other level; each level up to 17 brings in the type of its number
    public static int[][][] getLevelData(int level) {
        // Levels above 21 are treated as 21, which caps the table at 12 waves of up to 19 zombies
        // each.
        if (level > 21) {
            level = 21;
        }
        // Integer division gives 1 wave at level 0, 2 waves at levels 1 and 2, and 3 waves at
        // levels 3 and 4.
        int waves = 1 + (level + 1) / 2;
        int newest = (level < 17) ? level : 17;
        // Every row and wave cell gets its own array sized in the loop below, so a cell with no
        // zombie holds an empty array, never null.
        int[][][] data = new int[5][waves][];
        for (int wave = 0; wave < waves; wave++) {
            // For example, level 4 and wave 0 give 1 + 0 + 1 = 2 zombies.
            int count = 1 + wave + level / 3;
            int[] filled = new int[5];
            for (int k = 0; k < count; k++) {
                // This first pass only counts zombies per row so the arrays can be sized exactly.
                // Adding 3 modulo 5 visits all five rows once every five zombies, and the wave
                // shifts the starting row.
                filled[(2 + 3 * k + wave) % 5]++;
            }
            for (int row = 0; row < 5; row++) {
                data[row][wave] = new int[filled[row]];
                // The counts are reset so the second pass can reuse them as write positions.
                filled[row] = 0;
            }
            for (int k = 0; k < count; k++) {
                // This must repeat the first pass's formula exactly, or the writes would overrun
                // the arrays sized above.
                int row = (2 + 3 * k + wave) % 5;
                // Types cycle from 0 up to newest. At level 4 and wave 0, zombie 0 goes to row 2
                // as type 0 and zombie 1 goes to row 0 as type 1.
                data[row][wave][filled[row]++] = (wave + k) % (newest + 1);
            }
        }
        return data;
    }
}

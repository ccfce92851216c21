/*
 * Turns a numeric plant id into a new plant object, its sun price, whether it is an upgrade, and
 * the text for the library screen. Each lookup indexes its array directly with no range check, so
 * each method has its own valid range: createPlant builds ids 0 to 20 and returns null otherwise,
 * getCost accepts 0 to 26, and getName and getDescription accept 0 to 21. isSpecialId marks three
 * of the buildable ids, which callers can test before placing one.
 */
package plants;

import unnamed.CannonPlant;
import unnamed.CherryBomb;
import unnamed.CobCannon;
import unnamed.HotPepper;
import unnamed.IceWatermelon;
import unnamed.Landmine;
import unnamed.LauncherPlant;
import unnamed.Lobber;
import unnamed.MagnetShroom;
import unnamed.MelonPlant;
import unnamed.MultiShotPlant;
import unnamed.PeaShooter;
import unnamed.PiranhaPlant;
import unnamed.Plant;
import unnamed.PlantPeashooter;
import unnamed.PlantWall;
import unnamed.PotatoMine;
import unnamed.ProjectilePlant2;
import unnamed.Repeater;
import unnamed.Sunflower;
import unnamed.Watermelon;
import unnamed.WallNut;

/**
 * Holds only static tables and lookups, so no instance is needed to use any of them.
 */
public final class PlantCatalog {
    // price in sun by plant id; -1 for the empty palette slots 21-26
    private static final int[] costs = {100, 50, 150, 50, 25, 175, 150, 250, 325, 50, 100, 200, 125, 100, 125, 125, 100, 100, 300, 500, 500, -1, -1, -1, -1, -1, -1};
    // library entries: frames 0-20 are the plants by id, 21 is the shovel
    private static final String[] names = {"Горохострел", "Подсолнух", "Вишнёвая бомба", "Орех", "Картофельная мина", "Снежный горох", "Росянка", "Ракетница", "Тройной стрелок", "Кабачок", "Магнит-гриб", "Повторитель", "Халапеньо", "Колючка", "Тыква", "Высокий орех", "Капустопульта", "Кукуруза", "Арбузопульта", "Ледяная арбузопульта", "Кукурузная пушка", "Лопата"};
    /**
     * Indexed by the same frame numbers as names, with 22 entries and the shovel last, so the two
     * arrays must be kept the same length and order.
     */
    private static final String[] descriptions = {
        "Стреляет горошинами по зомби в своём ряду.",
        "Чем больше подсолнухов, тем быстрее растёт солнце.",
        "Взрывается и поражает зомби на клетках вокруг.",
        "Прочная стена, которую зомби долго грызут.",
        "Взрывается под зомби, который на неё наступит.",
        "Стреляет ледяным горохом, который замедляет зомби.",
        "Кусает подошедшего зомби, потом долго жуёт.",
        "Сажается на горохострел и стреляет двумя ракетами.",
        "Стреляет тремя снарядами в близкого зомби.",
        "Прыгает на зомби рядом и давит его.",
        "Снимает с зомби ведро, дверь и кирку.",
        "Стреляет горохом; зомби его не едят.",
        "Сжигает всех зомби в своём ряду.",
        "Ранит зомби, идущих по ней, и пробивает шины.",
        "Ставится на пустую клетку или на растение и защищает его.",
        "Очень прочная и высокая стена.",
        "Бросает снаряды навесом.",
        "Бросает зёрна; на две кукурузы рядом ставится пушка.",
        "Бросает тяжёлые арбузы навесом.",
        "Сажается на арбузопульту, её арбузы замедляют зомби.",
        "Сажается на две кукурузы и стреляет в выбранную клетку.",
        "Выкапывает растение или тыкву."};

    /**
     * Each call returns a fresh object placed at the given x and y. Any id outside 0 to 20,
     * including the empty palette slots, reaches the default branch and yields null, so callers
     * must check the result. The price is not looked up here; charging it is left to the caller
     * through getCost.
     */
    public static Plant createPlant(int id, int x, int y) {
        switch (id) {
            case 0:
                return new PeaShooter(x, y);
            case 1:
                return new Sunflower(x, y);
            case 2:
                return new CherryBomb(x, y);
            case 3:
                return new WallNut(x, y);
            case 4:
                return new PotatoMine(x, y);
            case 5:
                return new ProjectilePlant2(x, y);
            case 6:
                return new PiranhaPlant(x, y);
            case 7:
                return new LauncherPlant(x, y);
            case 8:
                return new MultiShotPlant(x, y);
            case 9:
                return new MelonPlant(x, y);
            case 10:
                return new MagnetShroom(x, y);
            case 11:
                return new Repeater(x, y);
            case 12:
                return new HotPepper(x, y);
            case 13:
                return new Landmine(x, y);
            case 14:
                return new PlantPeashooter(x, y);
            case 15:
                return new PlantWall(x, y);
            case 16:
                return new Lobber(x, y);
            case 17:
                return new CobCannon(x, y);
            case 18:
                return new Watermelon(x, y);
            case 19:
                return new IceWatermelon(x, y);
            case 20:
                return new CannonPlant(x, y);
            default:
                return null;
        }
    }

    public static int getCost(int id) {
        // For ids 21 to 26 this returns -1 rather than throwing, while an id below 0 or above 26
        // throws ArrayIndexOutOfBoundsException.
        return costs[id];
    }

    // upgrades: they only go onto another plant
    public static boolean isSpecialId(int id) {
        // All three ids also have a price and an entry in createPlant, so this test is the only
        // thing that sets them apart.
        return id == 7 || id == 19 || id == 20;
    }

    public static String getName(int frame) {
        // Frame 21 gives the shovel's name even though it has no price or plant object, and any
        // frame above 21 throws ArrayIndexOutOfBoundsException.
        return names[frame];
    }

    public static String getDescription(int frame) {
        return descriptions[frame];
    }
}

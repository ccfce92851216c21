package plants;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** The MIDlet running in MicroEmulator's headless phone, driven by keys and soft commands as a player would. */
final class Phone {
    /**
     * Key codes are sent straight to the display, and the game reads them by these values.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, GAME_A = 49;
    /**
     * Assumed length of one game frame, in ms.
     */
    static final int TICK = 100;
    private static DisplayAccess display;

    /**
     * Only the first call boots the emulator. Later calls in the same JVM return at once.
     */
    static synchronized void start() throws Exception {
        if (display != null) {
            return;
        }
        Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml", "--usesystemclassloader", "plants.PZMIDlet"});
        // Polls every 20 ms, with no time limit, until both the canvas and the MIDlet bridge
        // exist.
        while (GameScreen.getInstance() == null || MIDletBridge.getMIDletAccess() == null) {
            Thread.sleep(20);
        }
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // Lets the first frames run before a test acts.
        ticks(3);
    }

    /** One press, read by the game on exactly one tick; returns once the game has read it. */
    static void press(int key) throws Exception {
        GameScreen canvas = GameScreen.getInstance();
        // Pressing and releasing under the canvas monitor keeps code synchronized on the canvas
        // from running between the two.
        synchronized (canvas) {
            display.keyPressed(key);
            display.keyReleased(key);
        }
        // Waits up to 50 × 5 ms = 250 ms for the game to clear the latched key, and goes on even
        // if it never does.
        for (int i = 0; i < 50 && getInt(canvas, "latchedKeyState") != 0; i++) {
            Thread.sleep(5);
        }
        // Extra 30 ms so the frame that read the key can finish.
        Thread.sleep(30);
    }

    static void press(int key, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            press(key);
        }
    }

    static void command(String label) throws Exception {
        // A fresh Command with the given label, then two ticks for the game to act on it.
        display.commandAction(new Command(label, Command.SCREEN, 1), GameScreen.getInstance());
        ticks(2);
    }

    static void ticks(int n) throws InterruptedException {
        // Sleeps n frames plus 30 ms of slack, so ticks(2) is 230 ms.
        Thread.sleep(n * TICK + 30);
    }

    static MenuScreen menu() throws Exception {
        return (MenuScreen) get(GameScreen.getInstance(), "menu");
    }

    static Battlefield battle() throws Exception {
        return (Battlefield) get(GameScreen.getInstance(), "battle");
    }

    static Object get(Object owner, String name) throws Exception {
        return field(owner.getClass(), name).get(owner);
    }

    static int getInt(Object owner, String name) throws Exception {
        // The field must hold an int, or the cast fails.
        return ((Integer) get(owner, name)).intValue();
    }

    /**
     * Walks up the superclasses so inherited private fields are found. Throws NoSuchFieldException
     * when no class declares the name.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        while (true) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) {
                    throw e;
                }
            }
        }
    }

    interface Check {
        boolean done() throws Exception;
    }

    /** Waits up to the given number of ticks; true when the check came true. */
    static boolean await(Check check, int maxTicks) throws Exception {
        // Checks up to maxTicks + 1 times, the last right after the final wait. With maxTicks 0
        // there is one check.
        for (int i = 0; i < maxTicks; i++) {
            if (check.done()) {
                return true;
            }
            ticks(1);
        }
        return check.done();
    }

    static boolean awaitBattle(int state, int maxTicks) throws Exception {
        return await(() -> battle().getState() == state, maxTicks);
    }

    /** From the splash, the main menu or the level line: Свободная игра on the shown level, the scroll skipped. */
    static void startFreePlay() throws Exception {
        MenuScreen menu = menu();
        // Phase 0 is the splash and subState 0 the main menu. There, menuIndex presses up select
        // item 0.
        if (getInt(menu, "phase") == 0) {
            press(FIRE);
        }
        if (getInt(menu, "subState") == 0) {
            press(UP, getInt(menu, "menuIndex"));
            press(FIRE);
        }
        // Option 0 on the level line starts the battle.
        press(UP, getInt(menu, "optionIndex"));
        press(FIRE);
        // The FIRE after state 1 skips the map scroll. Both waits' results are ignored, so callers
        // check the state themselves.
        await(() -> getInt(GameScreen.getInstance(), "state") == 1, 10);
        press(FIRE);
        awaitBattle(1, 30);
    }

    /** Moves the battle cursor: row 0 is the palette, rows 1-5 the lawn. */
    static void cursor(int col, int row) throws Exception {
        int[] cell = (int[]) get(get(battle(), "slot"), "cell");
        // At most 12 presses per axis, so an unreachable cell ends the loop instead of hanging.
        for (int i = 0; i < 12 && cell[1] != row; i++) {
            press(cell[1] < row ? DOWN : UP);
        }
        for (int i = 0; i < 12 && cell[0] != col; i++) {
            press(cell[0] < col ? RIGHT : LEFT);
        }
    }

    /** Takes a plant from the palette: turns to its page, FIRE on its slot. */
    static void take(int id) throws Exception {
        Object slot = get(battle(), "slot");
        // The palette has 9 slots per page, and the slot's frame is the page: id 19 is page 2,
        // slot 1. Column 9 of row 0 turns the page, at most three times.
        for (int i = 0; i < 3 && getInt(slot, "frame") != id / 9; i++) {
            cursor(9, 0);
            press(FIRE);
        }
        cursor(id % 9, 0);
        press(FIRE);
    }

    /** Takes a plant and FIRE on a lawn cell. */
    static void plant(int id, int col, int row) throws Exception {
        take(id);
        // Lawn row r is cursor row r + 1.
        cursor(col, row + 1);
        press(FIRE);
    }

    static unnamed.Plant[][] plants() throws Exception {
        return (unnamed.Plant[][]) get(battle(), "plants");
    }

    static unnamed.Zombie[][][] zombies() throws Exception {
        return (unnamed.Zombie[][][]) get(battle(), "zombies");
    }
}

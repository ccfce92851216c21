/*
 * Drives the game as one canvas thread that, about every 100 ms, reads the key state and passes it
 * to either the menu or the battlefield depending on a three-value state. It then advances the
 * battle and draws the active view. Menu and battle report outcomes as integer return codes, which
 * this class turns into state changes, level loads and saves. Soft-key commands arrive on another
 * thread through commandAction, which switches between battle and pause or relays menu
 * confirmations. Both paths lock on this object, so a state change never lands in the middle of a
 * frame.
 */
package plants;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameScreen extends GameCanvas implements Runnable, CommandListener {
    private final PZMIDlet midlet;
    /**
     * Active view: 0 is the menu, 1 the battle, 2 the pause. Pause is entered only from
     * commandAction, and while paused the loop reads no keys and only draws the pause image.
     */
    private int state;
    private boolean running;
    private MenuScreen menu;
    private Battlefield battle;
    private Graphics graphics;
    /**
     * Static so that clearCommands can remove whatever setCommands last added. A null label leaves
     * the matching field holding its previous, already removed command.
     */
    private static Command leftCommand;
    private static Command rightCommand;
    /**
     * Set by the constructor. MenuScreen reaches the canvas through getInstance to change the soft
     * keys, so it is null until a GameScreen exists.
     */
    private static GameScreen instance;

    public static GameScreen getInstance() {
        return instance;
    }

    public GameScreen(PZMIDlet midlet) {
        // Passing false keeps key events flowing to the canvas key callbacks as well as to
        // getKeyStates.
        super(false);
        this.midlet = midlet;
        int w = getWidth();
        int h = getHeight();
        this.menu = new MenuScreen(w, h);
        this.battle = new Battlefield(w, h);
        setCommandListener(this);
        instance = this;
    }

    /**
     * Each pass handles input for the current state, runs one battle update if in battle, then
     * draws. A state set during input is updated and drawn in the same pass; for example, menu
     * result 2 switches to state 1 and the freshly loaded level is painted at once.
     */
    public final void run() {
        try {
            this.graphics = getGraphics();
            this.graphics.setColor(0);
            this.graphics.fillRect(0, 0, getWidth(), getHeight());
            this.graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            while (this.running) {
                // Holds the same lock as commandAction, so a soft-key handler cannot change state
                // between input, update and drawing.
                synchronized (this) {
                    int keys = getKeyStates();
                    switch (this.state) {
                        case 0:
                            // Result 2 starts a battle with the menu's level, high score, saved
                            // bytes and mode, and result 3 ends the application. Any other result,
                            // including -1 for no action, keeps the menu.
                            switch (this.menu.updateInput(keys)) {
                                case 2:
                                    this.state = 1;
                                    this.battle.loadLevel(this.menu.getLevel(), this.menu.getHighScore(), this.menu.saveData, this.menu.isArcade());
                                    break;
                                case 3:
                                    stop();
                                    break;
                            }
                            break;
                        case 1:
                            // Outside arcade mode, result 2 returns to the menu; in arcade mode it
                            // chains straight into the next level. Result 3 returns to the menu
                            // and drops the soft keys.
                            switch (this.battle.handleInput(keys)) {
                                case 2:
                                    if (!this.menu.isArcade()) {
                                        this.menu.showMenu(1);
                                        this.state = 0;
                                        clearCommands();
                                        break;
                                    } else {
                                        // Arcade progress: level+1 becomes both the current and
                                        // the maximum level, and the battle's sun total and grid
                                        // bytes are stored. The record is written before the next
                                        // level is loaded from those same values. setHighScore
                                        // takes the sun value only once arcade is unlocked.
                                        this.menu.setLevel(this.menu.getLevel() + 1);
                                        this.menu.setHighScore(this.battle.getSun());
                                        this.menu.saveData = this.battle.getGridBytes();
                                        this.menu.maxLevel = this.menu.getLevel();
                                        this.menu.save();
                                        this.state = 1;
                                        this.battle.loadLevel(this.menu.getLevel(), this.menu.getHighScore(), this.menu.saveData, this.menu.isArcade());
                                        break;
                                    }
                                case 3:
                                    this.menu.showMenu(1);
                                    this.state = 0;
                                    clearCommands();
                                    break;
                            }
                    }
                    switch (this.state) {
                        case 1:
                            this.battle.update();
                            break;
                    }
                    switch (this.state) {
                        case 0:
                            this.menu.render(this.graphics);
                            break;
                        case 1:
                            this.battle.paint(this.graphics);
                            break;
                        case 2:
                            this.menu.renderPause(this.graphics);
                            break;
                    }
                }
                // Flushing and sleeping outside the lock lets commandAction run during the 100 ms
                // pause.
                flushGraphics();
                Thread.sleep(100);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            String message = exc.getMessage();
            if (message == null) {
                message = exc.toString();
            }
            Graphics g = getGraphics();
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(16777215);
            g.drawString(message, 0, 0, 0);
            flushGraphics();
        }
    }

    public final void start() {
        this.running = true;
        new Thread(this).start();
    }

    /**
     * Clearing running lets the loop finish its current pass and exit, while the MIDlet is told to
     * quit right away.
     */
    public final void stop() {
        this.running = false;
        this.midlet.quit();
    }

    public final void clearCommands() {
        if (leftCommand != null) {
            removeCommand(leftCommand);
        }
        if (rightCommand != null) {
            removeCommand(rightCommand);
        }
    }

    /**
     * Replaces both soft keys: the left one as an OK command and the right one as a BACK command,
     * each with priority 1. A null label leaves that side empty.
     */
    public final void setCommands(String leftLabel, String rightLabel) {
        clearCommands();
        if (leftLabel != null) {
            leftCommand = new Command(leftLabel, Command.OK, 1);
            addCommand(leftCommand);
        }
        if (rightLabel != null) {
            rightCommand = new Command(rightLabel, Command.BACK, 1);
            addCommand(rightCommand);
        }
    }

    /**
     * Commands are told apart by comparing their label with the label arrays, not by object
     * identity. In battle they act only while the battlefield reports state 1. For example,
     * commandLabels[2] there pauses and swaps the keys to commandLabels[0] and [1], and
     * commandLabels[0] while paused swaps them back.
     */
    public final synchronized void commandAction(Command command, Displayable displayable) {
        switch (this.state) {
            case 0:
                if (MenuScreen.messageLabels[1].equals(command.getLabel())) {
                    this.menu.handleConfirm(1);
                    clearCommands();
                    return;
                } else if (MenuScreen.messageLabels[2].equals(command.getLabel())) {
                    this.menu.handleConfirm(2);
                    clearCommands();
                    return;
                } else {
                    return;
                }
            case 1:
                if (this.battle.getState() == 1) {
                    if (MenuScreen.commandLabels[2].equals(command.getLabel())) {
                        this.state = 2;
                        setCommands(MenuScreen.commandLabels[0], MenuScreen.commandLabels[1]);
                        return;
                    } else if (MenuScreen.commandLabels[3].equals(command.getLabel())) {
                        this.state = 0;
                        this.menu.showMenu(1);
                        clearCommands();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 2:
                if (MenuScreen.commandLabels[0].equals(command.getLabel())) {
                    this.state = 1;
                    setCommands(MenuScreen.commandLabels[2], MenuScreen.commandLabels[3]);
                    return;
                } else if (MenuScreen.commandLabels[1].equals(command.getLabel())) {
                    this.state = 0;
                    this.menu.showMenu(1);
                    clearCommands();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}

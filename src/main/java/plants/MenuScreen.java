/*
 * Runs the title and menu flow before a battle and keeps the persisted progress. A phase value
 * steps from the splash to the menus and then to one of two exit signals, which updateInput
 * returns to its caller. Meanwhile subState and menuIndex choose between the main list and the
 * page for the chosen entry. Input handling and drawing are separate calls that share these
 * fields, and images load lazily inside the draw calls, so a page's sprites exist only after it
 * has been drawn once. Progress lives in a single 49-byte record.
 */
package plants;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

public final class MenuScreen {
    /**
     * 0 is the splash, 1 the menus, 2 start a battle, 3 exit. Phases 2 and 3 are reported only on
     * the next updateInput call, which returns them as 2 and 3.
     */
    private int phase = 0;
    /**
     * Main-list entry, 0 to 4. It stays unchanged during a battle, so isArcade still reflects the
     * choice made here.
     */
    private int menuIndex = 0;
    /**
     * Row on the level picker: 0 is the level, 1 the back entry.
     */
    private int optionIndex = 0;
    /**
     * 0 shows the main list; 1 shows the page for menuIndex.
     */
    private int subState = 0;
    /**
     * Top edge of every page. The splash image is centred vertically, so a 320-pixel screen with a
     * 208-pixel splash gives (320-208)/2 = 56.
     */
    private int menuTop;
    private int screenWidth;
    private int splashHeight;
    /**
     * Zero-based level; the picker shows it plus one.
     */
    private int level = 0;
    /**
     * Highest level the picker allows. It is public so GameScreen can raise it after an arcade
     * level.
     */
    public int maxLevel;
    private Sprite splashSprite;
    private Sprite menuSprite;
    private Sprite selectSprite;
    private Sprite plantSprite;
    private Sprite zombieSprite;
    private Sprite boldSprite;
    private Sprite pauseSprite;
    /**
     * Offsets for the library page, as x and menuTop-relative y. Row 0 is the entry picture, 1 the
     * plant/zombie tab sprite, 2 and 3 the help lines, 4 the name and 5 the description.
     */
    private int[][] textPositions;
    private static String[] mainMenuItems = {"\u0421\u0432\u043e\u0431\u043e\u0434\u043d\u0430\u044f \u0438\u0433\u0440\u0430", "\u0410\u0440\u043a\u0430\u0434\u0430", "\u0421\u043f\u0440\u0430\u0432\u043e\u0447\u043d\u0438\u043a", "Об игре/Справка", "Выход"};
    private static String[] settingsLabels = {"Уровень: ", "Назад", "Левый/Правый софт: Пауза/Меню", "Вернуться в меню"};
    public static final String[] messageLabels = {"В этом режиме все сохраняется!\n Нужно отправить Бесплатное SMS.\n Благодарим Вас за поддержку игры!", "Отправить", "Назад"};
    public static final String[] commandLabels = {"Продолжить игру", "Меню", "Пауза", "Меню"};
    /**
     * Becomes 1 once the confirmation page is accepted. It gates arcade entry and setHighScore.
     */
    private int unlocked = 0;
    private int highScore = 0;
    /**
     * 45 bytes of battle data, stored after the 4-byte header of the record. In arcade mode
     * GameScreen replaces it with the battlefield's grid bytes.
     */
    public byte[] saveData = new byte[45];
    /**
     * Passed to the credits text drawing where other pages pass 0. Down raises it and up lowers
     * it, never below 0.
     */
    private int creditsScroll = 0;

    public MenuScreen(int screenW, int screenH) {
        try {
            Image splashImg = Image.createImage("/splash.png");
            this.splashSprite = new Sprite(splashImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.menuTop = (screenH - this.splashSprite.getHeight()) / 2;
        this.screenWidth = screenW;
        // The splash height also sets the vertical band used to centre the pause image.
        this.splashHeight = this.splashSprite.getHeight();
        this.splashSprite.setPosition(0, this.menuTop);
        this.textPositions = new int[][]{new int[]{10, this.menuTop + 10}, new int[]{5, this.menuTop + 5}, new int[]{75, this.menuTop + 15}, new int[]{75, this.menuTop + 35}, new int[]{5, this.menuTop + 70}, new int[]{5, this.menuTop + 90}};
        // record layout: level, unlocked flag, high score (2 bytes), then the saved battle data
        byte[] saved = loadRecord();
        // Only a record of exactly 49 bytes is used; anything else keeps the zeroed defaults. The
        // high score is big-endian, with & 255 keeping each byte unsigned, so bytes 1 and 44 give
        // 256 + 44 = 300.
        if (saved != null && saved.length == 49) {
            this.level = saved[0];
            this.unlocked = saved[1];
            this.highScore = ((saved[2] & 255) << 8) + (saved[3] & 255);
            System.arraycopy(saved, 4, this.saveData, 0, this.saveData.length);
        }
        // Caps the level at 21, shown as 22. maxLevel starts at the saved level, so free play can
        // pick any level up to it.
        if (this.level > 21) {
            this.level = 21;
        }
        this.maxLevel = this.level;
    }

    /**
     * Handles one tick of key state. It returns -1 while the menu stays up, 2 once a battle should
     * start and 3 to exit. In phase 2 it also drops the menu and library sprites before GameScreen
     * calls loadLevel with getLevel, getHighScore, saveData and isArcade.
     */
    public final int updateInput(int keys) {
        int result = -1;
        switch (this.phase) {
            case 0:
                // Any fire press leaves the splash for good, and its sprite is released.
                if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
                    this.splashSprite = null;
                    this.phase = 1;
                }
                break;
            case 1:
                switch (this.subState) {
                    case 0:
                        // The key checks form an if-chain, so one key is handled per tick, with up
                        // taking precedence over down and fire.
                        if ((keys & GameCanvas.UP_PRESSED) != 0) {
                            this.menuIndex--;
                            if (this.menuIndex < 0) {
                                this.menuIndex = 0;
                            }
                            break;
                        }
                        if ((keys & GameCanvas.DOWN_PRESSED) != 0) {
                            this.menuIndex++;
                            if (this.menuIndex > 4) {
                                this.menuIndex = 4;
                            }
                            break;
                        }
                        if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
                            // Entry 1 opens the confirmation page with send and back soft keys
                            // while unlocked is 0; once unlocked, it starts a battle directly.
                            // Entries 2 and 3 get only a back key, and entry 4 requests exit.
                            switch (this.menuIndex) {
                                case 0:
                                    this.subState = 1;
                                    break;
                                case 1:
                                    if (this.unlocked == 0) {
                                        this.subState = 1;
                                        GameScreen.getInstance().setCommands(messageLabels[1], messageLabels[2]);
                                        break;
                                    }
                                    this.phase = 2;
                                    break;
                                case 2:
                                    GameScreen.getInstance().setCommands(null, messageLabels[2]);
                                    this.subState = 1;
                                    break;
                                case 3:
                                    GameScreen.getInstance().setCommands(null, messageLabels[2]);
                                    this.subState = 1;
                                    break;
                                case 4:
                                    this.phase = 3;
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 1:
                        // The page for menuIndex 1 has no key handling here; it is left only
                        // through handleConfirm from the soft keys.
                        switch (this.menuIndex) {
                            case 0:
                                // Up and down are checked first, so a single tick can move the row
                                // and then apply left, right or fire to the new row.
                                if ((keys & GameCanvas.UP_PRESSED) != 0) {
                                    this.optionIndex--;
                                    if (this.optionIndex < 0) {
                                        this.optionIndex = 0;
                                    }
                                } else if ((keys & GameCanvas.DOWN_PRESSED) != 0) {
                                    this.optionIndex++;
                                    if (this.optionIndex > 1) {
                                        this.optionIndex = 1;
                                    }
                                }
                                switch (this.optionIndex) {
                                    case 0:
                                        if ((keys & GameCanvas.LEFT_PRESSED) != 0) {
                                            this.level--;
                                            if (this.level < 0) {
                                                this.level = 0;
                                            }
                                            break;
                                        }
                                        // The level clamps to 0..maxLevel, so with maxLevel 3 and
                                        // level 3 a right press leaves it at 3.
                                        if ((keys & GameCanvas.RIGHT_PRESSED) != 0) {
                                            this.level++;
                                            if (this.level > this.maxLevel) {
                                                this.level = this.maxLevel;
                                            }
                                            break;
                                        }
                                        // Starting from the picker leaves subState at 1, so when
                                        // showMenu later returns to phase 1 the picker is shown
                                        // again.
                                        if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
                                            this.phase = 2;
                                        }
                                        break;
                                    case 1:
                                        if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
                                            this.subState = 0;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 2:
                                // library: up/down picks an entry, left/right switches plants/zombies
                                if ((keys & GameCanvas.UP_PRESSED) != 0) {
                                    // boldSprite's frame is the tab: frame 0 steps through 22
                                    // plant frames and frame 1 through 18 zombie frames. These
                                    // sprites exist here because render loads them in the same
                                    // tick that opened this page, before any further input.
                                    if (this.boldSprite.getFrame() == 0) {
                                        int frame = this.plantSprite.getFrame() - 1;
                                        if (frame >= 0) {
                                            this.plantSprite.setFrame(frame);
                                        }
                                        break;
                                    }
                                    int frame = this.zombieSprite.getFrame() - 1;
                                    if (frame >= 0) {
                                        this.zombieSprite.setFrame(frame);
                                    }
                                    break;
                                }
                                if ((keys & GameCanvas.RIGHT_PRESSED) != 0) {
                                    int frame = this.boldSprite.getFrame() + 1;
                                    if (frame < 2) {
                                        this.boldSprite.setFrame(frame);
                                    }
                                    break;
                                }
                                if ((keys & GameCanvas.DOWN_PRESSED) != 0) {
                                    if (this.boldSprite.getFrame() == 0) {
                                        int frame = this.plantSprite.getFrame() + 1;
                                        if (frame < 22) {
                                            this.plantSprite.setFrame(frame);
                                        }
                                        break;
                                    }
                                    int frame = this.zombieSprite.getFrame() + 1;
                                    if (frame < 18) {
                                        this.zombieSprite.setFrame(frame);
                                    }
                                    break;
                                }
                                if ((keys & GameCanvas.LEFT_PRESSED) != 0) {
                                    int frame = this.boldSprite.getFrame() - 1;
                                    if (frame >= 0) {
                                        this.boldSprite.setFrame(frame);
                                    }
                                    break;
                                }
                                // Leaving keeps the library sprites and their frames, so a later
                                // visit resumes at the same entry. They reset only when phase 2
                                // releases them.
                                if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
                                    this.subState = 0;
                                    this.phase = 1;
                                    GameScreen.getInstance().clearCommands();
                                }
                                break;
                            case 3:
                                if ((keys & GameCanvas.FIRE_PRESSED) != 0) {
                                    this.subState = 0;
                                    this.phase = 1;
                                    // Resets the scroll so the next visit starts at the top.
                                    this.creditsScroll = 0;
                                    GameScreen.getInstance().clearCommands();
                                    break;
                                }
                                if ((keys & GameCanvas.DOWN_PRESSED) != 0) {
                                    this.creditsScroll++;
                                    break;
                                }
                                if ((keys & GameCanvas.UP_PRESSED) != 0) {
                                    this.creditsScroll--;
                                    if (this.creditsScroll < 0) {
                                        this.creditsScroll = 0;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // Releases the menu images before the battle. render reloads them, and the library
                // images, when their pages are drawn again.
                this.menuSprite = null;
                this.selectSprite = null;
                this.boldSprite = null;
                this.plantSprite = null;
                this.zombieSprite = null;
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Draws the current phase and page; phases 2 and 3 draw nothing.
     */
    public final void render(Graphics g) {
        switch (this.phase) {
            case 0:
                if (this.splashSprite != null) {
                    this.splashSprite.paint(g);
                    return;
                }
                return;
            case 1:
                // menuSprite is null on first entry and after phase 2 released it. The selector
                // image is loaded alongside it.
                if (this.menuSprite == null) {
                    try {
                        Image menuImg = Image.createImage("/menu.png");
                        this.menuSprite = new Sprite(menuImg);
                        this.menuSprite.setPosition(0, this.menuTop);
                        Image selectImg = Image.createImage("/selected.png");
                        this.selectSprite = new Sprite(selectImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                switch (this.subState) {
                    case 0:
                        this.menuSprite.paint(g);
                        renderMenu(g);
                        return;
                    case 1:
                        switch (this.menuIndex) {
                            case 0:
                                this.menuSprite.paint(g);
                                // The level number is drawn 3 pixels past the measured width of
                                // the label, in its own colour, and then the previous colour is
                                // restored.
                                g.drawString(settingsLabels[0], 80, this.menuTop + 5, 0);
                                int originalColor = g.getColor();
                                g.setColor(16771758);
                                g.drawString(String.valueOf(this.level + 1), 80 + g.getFont().stringWidth(settingsLabels[0]) + 3, this.menuTop + 5, 0);
                                g.setColor(originalColor);
                                g.drawString(settingsLabels[1], 80, this.menuTop + 25, 0);
                                // Selector rows are 20 pixels apart, matching the label rows at
                                // menuTop+5 and menuTop+25.
                                this.selectSprite.setPosition(60, this.menuTop + 5 + (20 * this.optionIndex));
                                this.selectSprite.paint(g);
                                switch (this.optionIndex) {
                                    case 0:
                                        g.drawString(settingsLabels[2], 20, this.menuTop + 80, 0);
                                        return;
                                    case 1:
                                        g.drawString(settingsLabels[3], 20, this.menuTop + 80, 0);
                                        return;
                                    default:
                                        return;
                                }
                            case 1:
                                int originalColor2 = g.getColor();
                                g.setColor(15447931);
                                // Fills the menu-image area with a solid colour under the message
                                // text.
                                g.fillRect(0, this.menuTop, this.menuSprite.getWidth(), this.menuSprite.getHeight());
                                g.setColor(originalColor2);
                                PlantSlot.drawWrapped(g, messageLabels[0], 220, 10, this.menuTop, 20, 0);
                                return;
                            case 2:
                                renderLibrary(g);
                                return;
                            case 3:
                                int originalColor3 = g.getColor();
                                g.setColor(15447931);
                                g.fillRect(0, this.menuTop, this.menuSprite.getWidth(), this.menuSprite.getHeight());
                                g.setColor(originalColor3);
                                // The text starts at the sprite's y, which equals menuTop, and is
                                // offset by creditsScroll.
                                PlantSlot.drawWrapped(g, "Перевод: sample_translator \n\n\"Plants vs Zombies\" знаменитая игра с РС теперь на ваших телефонах. Примите участие в этом бое! \nВ режиме \"Аркада\" сохраняется последний бой. \nВ режиме \"Свободная игра\" можно выбрать уровень и пройти его снова. \n Спасибо за поддержку этой игры!\n Сделано в студии Example Games.", 220, 10, this.menuSprite.getY(), 20, this.creditsScroll);
                                return;
                            default:
                                return;
                        }
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Rows are 20 pixels apart starting at menuTop+5, and the selector sits at the row for
     * menuIndex.
     */
    private void renderMenu(Graphics g) {
        for (int item = 0; item < mainMenuItems.length; item++) {
            g.drawString(mainMenuItems[item], 80, this.menuTop + 5 + (20 * item), 0);
        }
        this.selectSprite.setPosition(60, this.menuTop + 5 + (20 * this.menuIndex));
        this.selectSprite.paint(g);
    }

    /**
     * Cuts the entry images into 50x50 frames and the tab image into 60x60 frames, creating them
     * on the first draw after they were released. The tab frame chooses the list shown, and the
     * name and description come from the catalogue lookups for the current frame.
     */
    private void renderLibrary(Graphics g) {
        int originalColor = g.getColor();
        g.setColor(15447931);
        g.fillRect(0, this.menuTop, this.menuSprite.getWidth(), this.menuSprite.getHeight());
        g.setColor(originalColor);
        if (this.boldSprite == null) {
            try {
                Image plantImg = Image.createImage("/libary_plants.png");
                this.plantSprite = new Sprite(plantImg, 50, 50);
                this.plantSprite.setPosition(this.textPositions[0][0], this.textPositions[0][1]);
                Image zombieImg = Image.createImage("/libary_zombies.png");
                this.zombieSprite = new Sprite(zombieImg, 50, 50);
                this.zombieSprite.setPosition(this.textPositions[0][0], this.textPositions[0][1]);
                Image boldImg = Image.createImage("/libary_bold.png");
                this.boldSprite = new Sprite(boldImg, 60, 60);
                this.boldSprite.setPosition(this.textPositions[1][0], this.textPositions[1][1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.boldSprite.getFrame() == 0) {
            this.plantSprite.paint(g);
            g.drawString(new StringBuffer("Имя:").append(PlantCatalog.getName(this.plantSprite.getFrame())).toString(), this.textPositions[4][0], this.textPositions[4][1], 0);
            PlantSlot.drawWrapped(g, new StringBuffer("Описание:").append(PlantCatalog.getDescription(this.plantSprite.getFrame())).toString(), 230, this.textPositions[5][0], this.textPositions[5][1], 20, 0);
        } else {
            this.zombieSprite.paint(g);
            g.drawString(new StringBuffer("Имя:").append(ZombieFactory.getZombieName(this.zombieSprite.getFrame())).toString(), this.textPositions[4][0], this.textPositions[4][1], 0);
            PlantSlot.drawWrapped(g, new StringBuffer("Описание:").append(ZombieFactory.getZombieDescription(this.zombieSprite.getFrame())).toString(), 230, this.textPositions[5][0], this.textPositions[5][1], 20, 0);
        }
        this.boldSprite.paint(g);
        g.drawString("Вверх/Вниз: Выбор", this.textPositions[2][0], this.textPositions[2][1], 0);
        g.drawString("Влево/Вправо: Раст./Зомби", this.textPositions[3][0], this.textPositions[3][1], 0);
    }

    private static boolean isSaveEnabled() {
        return true;
    }

    /**
     * Opens the store, creating it if absent, and reads record 1. An empty store has no such
     * record, so the exception path returns null and the defaults apply.
     */
    private static byte[] loadRecord() {
        try {
            RecordStore recordStore = RecordStore.openRecordStore("shihun250_pvz", true);
            byte[] record = recordStore.getRecord(1);
            recordStore.closeRecordStore();
            return record;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final boolean save() {
        return saveRecord(this.level, this.unlocked, this.highScore);
    }

    /**
     * Writes the 49-byte layout that the constructor reads. The score is split into score/256 and
     * its low byte, so 300 gives 1 and 44, and only 0 to 65535 round-trip. The first save adds the
     * record, which an empty store numbers 1; later saves overwrite record 1.
     */
    private boolean saveRecord(int levelValue, int unlockedFlag, int score) {
        try {
            byte[] record = new byte[49];
            record[0] = (byte) levelValue;
            record[1] = (byte) unlockedFlag;
            record[2] = (byte) (score / 256);
            record[3] = (byte) score;
            System.arraycopy(this.saveData, 0, record, 4, this.saveData.length);
            RecordStore store = RecordStore.openRecordStore("shihun250_pvz", true);
            if (store.getNumRecords() == 0) {
                store.addRecord(record, 0, record.length);
                store.closeRecordStore();
                return true;
            }
            store.setRecord(1, record, 0, record.length);
            store.closeRecordStore();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns to the menu phase but keeps subState and menuIndex, so the page shown next is the
     * one left before the battle.
     */
    public final void showMenu(int menuIdx) {
        this.phase = 1;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int lvl) {
        this.level = lvl;
    }

    /**
     * Acts only on a page opened from entries 1 to 3. Button 1 sets the unlock flag, saves and
     * requests a battle start; button 2 returns to the main list. Other calls do nothing.
     */
    public final void handleConfirm(int btnIndex) {
        if (this.subState == 1 && (this.menuIndex == 1 || this.menuIndex == 2 || this.menuIndex == 3)) {
            if (btnIndex == 1) {
                isSaveEnabled();
                this.unlocked = 1;
                save();
                this.subState = 0;
                this.phase = 2;
            } else if (btnIndex == 2) {
                this.subState = 0;
                this.phase = 1;
            }
        }
    }

    /**
     * Loads the pause image on first use. It is centred horizontally on the screen and vertically
     * within the splash-height band that starts at menuTop.
     */
    public final void renderPause(Graphics g) {
        if (this.pauseSprite == null) {
            try {
                Image pauseImg = Image.createImage("/pause.png");
                this.pauseSprite = new Sprite(pauseImg);
                this.pauseSprite.setPosition((this.screenWidth - this.pauseSprite.getWidth()) / 2, this.menuTop + ((this.splashHeight - this.pauseSprite.getHeight()) / 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.pauseSprite.paint(g);
    }

    public final int getHighScore() {
        return this.highScore;
    }

    /**
     * Ignored until arcade is unlocked.
     */
    public final void setHighScore(int score) {
        if (this.unlocked == 1) {
            this.highScore = score;
        }
    }

    /**
     * True while the main-list selection is entry 1. GameScreen also reads it after a battle.
     */
    public final boolean isArcade() {
        return this.menuIndex == 1;
    }
}

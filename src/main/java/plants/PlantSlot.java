/*
 * Keeps the player's cursor over a grid whose row 0 is the plant palette and whose rows
 * 1..rowCount are the lawn, and draws it. handleInput first moves the cursor, then handles the
 * palette-page key (cell 9) and the scoop key (cell 10). It then runs a WAIT/HAND/CANNON state
 * machine that buys plants against the game's sun and returns a BF_ code for the Battlefield to
 * act on. paint reads the same cell, state, selected, frame and digging fields to draw the palette
 * strip, a price and the cursor sprite for the current state.
 */
package plants;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class PlantSlot {

    private Sprite mouseSprite, plantSprite, handSprite, scoopSprite, cannonSprite; // спрайты указателя, растений, лопаты и пушки
    private int state; // состояние слота
    public boolean digging;
    private int rowCount;
    private int columnCount;
    /**
     * Cursor position: cell[0] is the column and cell[1] is 0 on the palette or 1..rowCount on the
     * lawn, so the lawn row is cell[1]-1.
     */
    private int[] cell;
    /**
     * Plant index bought from the palette, palette column + page*9; it is also the frame drawn
     * from handSprite.
     */
    private int selected;
    private int originX, originY; // начало отсчета координат
    private Battlefield game;
    /**
     * Palette page 0..2, cycled by fire on palette cell 9 and used as the plantSprite frame.
     */
    private int frame = 0;  // кадр растения

    /**
     * Each image loads in its own try, so a missing image leaves only that sprite null. The cursor
     * starts at palette column 0 because the new cell array is {0,0}.
     */
    public PlantSlot(Battlefield game, int rows, int columns, int xoffs, int yoffs) {
        try {
            digging = false;
        	
        	// загружаем спрайт указателя (мыши)
            Image mouse = Image.createImage("/mouse.png");
            mouseSprite = new Sprite(mouse);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // загружаем спрайт растений
            Image plantimg = Image.createImage("/plants.png");
            // plants.png is cut into 140x16 frames, one palette strip per page.
            plantSprite = new Sprite(plantimg, 140, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // загружаем спрайт растений в руке
            Image plantimg = Image.createImage("/handplants.png");
            handSprite = new Sprite(plantimg, 17, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // загружаем спрайт лопаты
        try {
            Image scoop = Image.createImage("/scoop.png");
            scoopSprite = new Sprite(scoop);
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        // загружаем спрайт пушки
        try {
            Image cannon = Image.createImage("/cannon.png");
            cannonSprite = new Sprite(cannon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
        cell = new int[2];
        rowCount = rows;
        columnCount = columns;
        originX = xoffs;
        originY = yoffs;
        this.game = game;
    }

    /**
     * Leaves the sprites and cell unset; only the other constructor prepares them for handleInput
     * and paint.
     */
    public PlantSlot() {
    }

    /**
     * Рисует строку, перенося её на новые строки по требуемой ширине
     * или по символу '\n'.
     *
     * @param g Графика, на которой рисуется строка
     * @param what Выводимая строка
     * @param requiredWidth Требуемая ширина
     * @param lineHeight Сдвиг по вертикали между строками
     * @param skippedLines Число первых строк, которые пропускаются
     */
    public static void drawWrapped(Graphics g, String what, int requiredWidth,
            int x, int y, int lineHeight, int skippedLines) {

        final Font f = g.getFont();
        while (true) {

            char ch;
            String word = what;
            int i, width = 0;
            int firstLineLength = 0;
            // Finds where the first line ends: just past a '\n', or at the first character whose
            // running width exceeds requiredWidth. With 8px characters and width 30, "abcde"
            // passes 24 then reaches 32 at i=3, so "abc" is drawn and "de" is kept.
            for (i = 0; i < word.length(); i++) {
                if ((ch = word.charAt(i)) == '\n') {
                    firstLineLength = i + 1;
                    break;
                }

                if ((width += f.charWidth(ch)) > requiredWidth) {
                    firstLineLength = i;
                    break;
                }
            }

            // Zero means the rest fits, so it is drawn whole and the loop ends. A first character
            // wider than requiredWidth also gives zero, so that remainder is drawn unwrapped.
            if (firstLineLength == 0) {
                g.drawString(what, x, y, 0); 
                break; 
            } else {
                word = word.charAt(firstLineLength - 1) == '\n'
                        ? word.substring(0, firstLineLength - 1)
                        : word.substring(0, firstLineLength);


                // Skipped lines use up text without drawing it or moving y.
                if (skippedLines <= 0) {
                    g.drawString(word, x, y, 0);
                    y += lineHeight;

                } else {
                    skippedLines--;
                }
                what = what.substring(firstLineLength, what.length());
            }
        }
    }
    
    /**
     * Only one direction is applied per call, checked in the order up, right, down, left.
     */
    public int handleInput(int keyState) {
            if ((keyState & GameCanvas.UP_PRESSED) != 0) {
                move(0, -1);
            } else if ((keyState & GameCanvas.RIGHT_PRESSED) != 0) {
                move(1, 0);
            } else if ((keyState & GameCanvas.DOWN_PRESSED) != 0) {
                move(0, 1);
            } else if ((keyState & GameCanvas.LEFT_PRESSED) != 0) {
                move(-1, 0);
            }

            if ((keyState & GameCanvas.FIRE_PRESSED) != 0) {
                // These palette actions run before the switch. Fire on cell 10 sets STATE_HAND,
                // and the HAND case then sees the same fire press and returns BF_PLANTIT in this
                // call.
                if (isOnPalette()) {
                    // ячейка 9 панели переключает страницу растений
                    if (cell[0] == 9) {
                        frame++;
                        if (frame>2){
                            frame = 0;
                        }
                    }
                 
                    // ячейка 10 панели - лопата
                    if (cell[0] == 10) {
                        digging = true;
                        state = STATE_HAND;
                    }
                }
            }

            switch (state) {

                case STATE_WAIT:

                    if ((keyState & GameCanvas.FIRE_PRESSED) != 0) {
                        if (isOnPalette()&&(cell[0] < 9)) {
                            // Example: page 1, column 3 gives plant 12.
                            selected = cell[0] + frame * 9;
                            
                            int sun = game.getSun();
                            
                            int price = PlantCatalog.getCost(selected);
                            // An unaffordable plant leaves the state unchanged and the call ends
                            // with BF_NOTHING.
                            if (price <= sun) {
                                game.setSun(sun - price);
                                state = STATE_HAND;                    
                                return BF_PLANTIT;
                            }
                        } else {
                            // This branch is reached on the lawn and on palette cell 9. It returns
                            // BF_ADDCANNON either way, and switches to STATE_CANNON only when
                            // checkCannon reports a positive value.
                            if (isOnLawn()) {
                                int cannon = game.checkCannon(getCell());
                                if (cannon > 0) {
                                    state = STATE_CANNON;
                                }
                            }
                            return BF_ADDCANNON;
                        }
                    }
                    break;
                case STATE_HAND:
                    // Game A cancels the held item. A plant's cost was taken when it was bought,
                    // so it is refunded; the scoop costs nothing, so no refund is given.
                    if ((keyState & GameCanvas.GAME_A_PRESSED) != 0) {
                        int sun = game.getSun();
                        int val = PlantCatalog.getCost(selected);
                        if (!digging) {
                            game.setSun(sun + val);
                        }
                        
                        state = STATE_WAIT;
                        digging = false;
                    } else if ((keyState & GameCanvas.FIRE_PRESSED) != 0) {
                        return BF_PLANTIT;
                    }
                    break;
                case STATE_CANNON:
                    if ((keyState & GameCanvas.GAME_A_PRESSED) != 0) {
                        state = STATE_WAIT;
                        return BF_CANNON;
                    } else if ((keyState & GameCanvas.FIRE_PRESSED) != 0) {
                        state = STATE_CANNON;
                        return BF_CANNON;
                    }
                    break;
            }
            return BF_NOTHING;
    }

    public void paint(Graphics g) {
        // Панель растений


        plantSprite.setPosition(35 + originX, 3 + originY);
        // The strip frame follows the palette page, so each page shows its own nine plants.
        plantSprite.setFrame(frame);
        plantSprite.paint(g);

  
        int dx = originX;
        int dy = originY;
        if (isOnLawn()) {
            // Lawn rows are converted to the zero-based row before asking Battlefield for the
            // pixel offset of the cell.
            int[] ext = Battlefield.cellPosition(cell[0], cell[1] - 1);
            dx += ext[0];
            dy += ext[1];
        } else if (isOnPalette()) {

            
            // Palette cells are 16px wide after a 35px margin, so cell 4 sits at originX + 64 +
            // 35.
            dx += (cell[0] << 4) + 35;
            dy += 3;
            // A price is shown only under plant cells 0..8, and a cost of -1 hides it.
            if ((cell[0]<9)) {
                int value = PlantCatalog.getCost(cell[0] + frame * 9);
                if (value != -1) {
                    drawWrapped(g, "Цена: " + value, 100, dx+5, dy+15, 0, 0);
                }
            }
        }

        // The cursor sprite depends on the state: scoop while digging, the held plant in
        // STATE_HAND, the cannon in STATE_CANNON, otherwise the pointer.
        if (state == STATE_HAND) {
            if (digging) {
                scoopSprite.setPosition(dx, dy);
                scoopSprite.paint(g);
            } else {
                handSprite.setFrame(selected);
                handSprite.setPosition(dx, dy);
                handSprite.paint(g);
            }
        } else if (state == STATE_CANNON) {
            if (digging) {
                // рисуем лопату
                scoopSprite.setPosition(dx, dy);
                scoopSprite.paint(g);
            } else {
                // иначе рисуем пушку
                cannonSprite.setPosition(dx, dy);
                cannonSprite.paint(g);
            }
        } else {
            if (isOnLawn()) {
                // корректируем позицию с указателем
                mouseSprite.setPosition(dx + 10, dy + 10);
            } else {
                mouseSprite.setPosition(dx, dy);
            }
            mouseSprite.paint(g);
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    private boolean isOnPalette() {
        return cell[1] == 0;
    }

    public boolean isOnLawn() {
        return cell[1] > 0;
    }

    public int[] getCell() {
        // Returns a fresh array holding the zero-based lawn row, so the caller cannot move the
        // cursor through it.
        return new int[]{cell[0], cell[1] - 1};
    }

    public int getSelected() {
        return selected;
    }
    
    /**
     * Clamps the cursor after each step. On the palette the column stays within 0..10. Elsewhere
     * the row stays within 0..rowCount, and a lawn column is cut to columnCount-1. Example: with 9
     * columns, moving down from palette cell 10 lands on lawn column 8.
     */
    private void move(int x, int y) {
        cell[0] += x;
        cell[1] += y;
        if (cell[1] == 0) { // если строка панели растений
            if (cell[0] > 10) { // блокируем слишком широкое перемещение вправо
                cell[0] = 10;
            }
            if (cell[0] < 0) { // блокируем слишком широкое перемещение влево
                cell[0] = 0;
            }
        } else {
            if (cell[1] < 0) {
                cell[1] = 0;
            }
            if (cell[1] > rowCount) {
                cell[1] = rowCount;
            }
            if (cell[0] < 0) {
                cell[0] = 0;
            }
            if (cell[0] > 10) {
                cell[0] = 10;
            }
            if ((cell[1] != 0) && (cell[0] > columnCount - 1)) {
                cell[0] = columnCount - 1;
            }
        }
    }
    
    /**
     * The state values are only compared with each other, never added or combined.
     */
    private final static int STATE_WAIT = 0;
    private final static int STATE_HAND = 2;
    private final static int STATE_CANNON = 4;
    
    /**
     * Result codes handleInput returns for the Battlefield to act on.
     */
    public static final int BF_NOTHING = 0;
    public static final int BF_PLANTIT = 1;
    public static final int BF_ADDCANNON = 3;
    public static final int BF_CANNON = 4;
}

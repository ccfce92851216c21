/*
 * Sets up a plant with 70 health and zero damage from one image sheet, and moves it to later
 * frames as its health falls; showFrame lets callers pick one of the first four frames directly.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PlantPeashooter extends Plant {

    public PlantPeashooter(int x, int y) {
        super(14, x, y);
    }

    protected final void init() {
        attackType = 0;
        damage = 0;

        health = 70;

        String spritePath;
        Image spriteImage = null;

        try {
            spritePath = "/plant_14.png";
            spriteImage = Image.createImage(spritePath);
            sprite = new Sprite(spriteImage, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests above frame 3 are ignored.
     */
    public final void showFrame(int frame) {
        if (frame > 3) return;

        sprite.setFrame(frame);
    }

    public final void update() {
        // Below 45 health, frame 0 moves to 1 and any other frame moves to 3, so repeated calls
        // give 0, 1, 3, 3.
        if (health < 45) {

            if (sprite.getFrame() == 0) {
                sprite.setFrame(1);
            } else {
                sprite.setFrame(3);
            }
        }
    }
}

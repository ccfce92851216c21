/*
 * Sets up a plant with 140 health and 25 by 30 frames, starting on frame 0, and picks a damage
 * frame from its remaining health on each update.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PlantWall extends Plant {

    public PlantWall(int x, int y) {
        super(15, x, y);
    }

    protected final void init() {
        attackType = 2;
        damage = 0;

        health = 140;

        width = 25;
        height = 30;

        String spritePath;
        Image spriteImage = null;

        try {
            spritePath = "/plant_15.png";
            spriteImage = Image.createImage(spritePath);
            sprite = new Sprite(spriteImage, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sprite.setFrame(0);
    }

    public final void update() {
        // At 90 health or more the frame is left as it is; 60 gives frame 1 and 30 gives frame 2.
        if (health < 40) {
            sprite.setFrame(2);
        } else if (health < 90) {
            sprite.setFrame(1);
        }
    }
}

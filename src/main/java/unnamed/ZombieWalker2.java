/*
 * Moves a zombie that creeps 1 pixel every 100 ms while layer is 2. Its first damage drops layer
 * to 1, after which it walks 4 pixels every 600 ms, alternating frames 1 and 2. Eating shows frame
 * 2, and burnt deaths use the dead sprite.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ZombieWalker2 extends Zombie {

    public ZombieWalker2(int x, int y) {
        super(x, y);
    }

    protected final void init() {
        String spritePath;
        Image spriteImage = null;

        try {
            spritePath = "/zombie_10.png";
            spriteImage = Image.createImage(spritePath);
            sprite = new Sprite(spriteImage, 20, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }

        health = 10;
        damage = 1;
        cooldown = 100;
        
        name = "zombie10";

        layer = 2;
    }

    protected final void update() {
        switch (state) {
            case MOVING:
                animateWalk();
                break;
            case EATING:
                sprite.setFrame(2);
                break;
            case DEAD:
                if (burnt == 1) {
                    // Loads the dead sprite unless the sprite already has exactly two raw frames.
                    if(sprite.getRawFrameCount() != 2) loadDeadSprite();
                    sprite.setFrame(1);
                    break;
                }
                break;
            case HURT:
                animateWalk();
                break;
            case DEAD_POST:
                if (burnt == 1) {
                    if(sprite.getRawFrameCount() != 2) loadDeadSprite();
                    sprite.setFrame(0);
                    break;
                } 
                
                // A non-burnt DEAD_POST shows frame 3 of the normal sheet.
                sprite.setFrame(3);
                break;
        }
    }

    /**
     * power is not read; in layer 2 this also raises the step from 100 to 800 ms.
     */
    public final void applyEffect(int power) {
        cooldown = 800;
        timer = 600;
        slowTime = 55;
    }

    private void animateWalk() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastMoveTime > cooldown) {
            // In layer 1, frames 1 and 2 swap each step and any other frame is kept; in layer 2
            // the frame is not touched.
            if (layer == 1) {
                int curFrame = sprite.getFrame();

                if (curFrame == 1) {
                    sprite.setFrame(2);
                } else if (curFrame == 2) {
                    sprite.setFrame(1);
                }

                position[0] -= 4;
            } else {
                position[0] -= 1;
            }
            lastMoveTime = curTime;
        }
    }

    /**
     * Only the first call changes layer, step time and frame; every call still passes the damage
     * to Zombie.takeDamage.
     */
    public final void takeDamage(int damage) {
        if (layer == 2) {
            layer = 1;
            cooldown = 600;
            sprite.setFrame(1);
        }

        super.takeDamage(damage);
    }

}

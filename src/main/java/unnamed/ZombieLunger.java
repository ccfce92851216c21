/*
 * Walks a zombie left on one of two three-frame sway cycles. Once health drops below its starting
 * 10, it switches from frames 0-2 to frames 3-5 and to a 300 ms step. A non-burnt DEAD_POST paints
 * frames 6 and 7 side by side; burnt deaths use the dead sprite.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ZombieLunger extends Zombie {

    /**
     * Picks the first or second sway frame when leaving a base frame, and flips each time one is
     * picked.
     */
    private boolean swayForward = true;

    public ZombieLunger(int x, int y) {
        super(x, y);
    }

    protected final void init() {
        String spritePath;
        Image spriteImage = null;

        try {
            spritePath = "/zombie_05.png";
            spriteImage = Image.createImage(spritePath);
            sprite = new Sprite(spriteImage, 20, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }

        health = 10;
        damage = 2;
        cooldown = 600;
    }

    protected final void update() {
        switch (state) {
            case MOVING:
                animateWalk();
                break;
            case DEAD:
                if (burnt == 1) {
                    // Loads the dead sprite unless the sprite already has exactly two raw frames.
                    if (sprite.getRawFrameCount() != 2) loadDeadSprite();
                    sprite.setPosition(position[0], position[1]);
                    sprite.setFrame(1);
                }
                break;
            case HURT:
                animateWalk();
                break;
        }

        // Once hurt, switch to the second set of walk frames and move faster
        if (state != DEAD && health < 10 && sprite.getFrame() < 3) {
            sprite.setFrame(3);
            cooldown = 300;
        }
    }

    public final void paint(Graphics g) {
        if(getState() == DEAD_POST) {

            if (burnt == 1) {
                if (sprite.getRawFrameCount() != 2) loadDeadSprite();
                sprite.setPosition(position[0], position[1]);
                sprite.paint(g);
                return;
            }

            // Frames 6 and 7 are drawn 20 pixels apart, which is the frame width set in init.
            sprite.setFrame(6);
            sprite.setPosition(position[0], position[1]);
            sprite.paint(g);

            sprite.setFrame(7);
            sprite.setPosition(position[0] + 20, position[1]);
            sprite.paint(g);
            return;
        } 

        super.paint(g);
    }

    public final void applyEffect(int power) {
        // power is not read; every call sets a 1200 ms step.
        cooldown = 1200;
        timer = 600;
        slowTime = 55;
    }

    /**
     * Each step past cooldown moves 2 pixels left. From base frame 0 or 3 it goes to that set's
     * first or second sway frame, and each sway frame returns to its base, giving 0, 1, 0, 2 or 3,
     * 4, 3, 5.
     */
    private void animateWalk() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastMoveTime > cooldown) {
            int curFrame = sprite.getFrame();

            if (curFrame == 0) {
                if (swayForward) {
                    sprite.setFrame(1);
                    swayForward = false;
                } else {
                    sprite.setFrame(2);
                    swayForward = true;
                }
            } else if (curFrame == 1) {
                sprite.setFrame(0);
            } else if (curFrame == 2) {
                sprite.setFrame(0);
            } else if (curFrame == 3) {
                if (swayForward) {
                    sprite.setFrame(4);
                    swayForward = false;
                } else {
                    sprite.setFrame(5);
                    swayForward = true;
                }
            } else if (curFrame == 4) {
                sprite.setFrame(3);
            } else if (curFrame == 5) {
                sprite.setFrame(3);
            }

            position[0] -= 2;
            lastMoveTime = curTime;
        }
    }
}

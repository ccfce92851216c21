/*
 * Walks a zombie left on a swaying three-frame cycle until the first getDamage call, which shows a
 * knockdown frame and starts the phase counter. While eating, each update then shifts it up and
 * left until phase 6. At phase 6 it swaps to a second, narrower sprite sheet and resumes walking.
 * Only after that swap does getDamage return damage. Burnt deaths use the dead sprite; other
 * post-death painting uses frame 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ZombieKnockdown extends Zombie {

    /**
     * Chooses frame 1 or 2 on the next step away from frame 0, and flips each time the walk
     * returns to 0.
     */
    private boolean swayForward = true;
    private int phase = 0; // 0 = not triggered, 1-6 = advancing, 7 = switched to the second sprite

    public ZombieKnockdown(int x, int y) {
        super(x, y);
    }

    protected final void init() {
        String spritePath;
        Image spriteImage = null;

        try {
            spritePath = "/zombie_06_1.png";
            spriteImage = Image.createImage(spritePath);
            sprite = new Sprite(spriteImage, 40, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }

        health = 10;
        damage = 2;
        cooldown = 400;
    }

protected final void update() {
    Image spriteImage = null;
    String spritePath;

    switch (state) {
        case MOVING:
            animateWalk();
            break;

        case EATING:
            if (phase == 0) return; // not triggered yet

            // EATING updates are not throttled by cooldown, so each call advances one step. From
            // phase 1 it takes five calls to reach 6, moving 15 pixels left and 10 up in total.
            if (phase < 6) {
                position[0] -= 3;
                position[1] -= 2;
                phase++;
            }

            // This is checked in the same call that reaches 6. If loading fails, phase stays 6,
            // and the next eating update tries the swap again.
            if (phase == 6) {
                try {
                    spritePath = "/zombie_06_2.png";
                    spriteImage = Image.createImage(spritePath);
                    // The new sheet is cut into 20 by 30 frames, half the 40-pixel width of the
                    // first sheet.
                    sprite.setImage(spriteImage, 20, 30);
                    sprite.setFrame(0);
                    phase = 7;
                    setState(MOVING);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

        case DEAD:
             
            if (burnt == 1) {
                // Loads the dead sprite unless the sprite already has exactly two raw frames, so
                // repeated updates load it only once.
                if(sprite.getRawFrameCount() != 2) loadDeadSprite();
                sprite.setPosition(position[0], position[1]);
                sprite.setFrame(1);
            }
            break;

        case HURT:
            animateWalk();
            break;
    }
}


    /**
     * Paints DEAD_POST here; every other state goes to Zombie.paint.
     */
    public final void paint(Graphics g) {
        if(getState() == DEAD_POST) {

            if (burnt == 1) {
                if (sprite.getRawFrameCount() != 2) loadDeadSprite();
                sprite.setPosition(position[0], position[1]);
                sprite.paint(g);
                return;
            }

            // Frame 3 of whichever sheet is current: the first sheet, or the one set at phase 6.
            sprite.setFrame(3);
            sprite.setPosition(position[0], position[1]);
            sprite.paint(g);
            return;
        } 

        super.paint(g);
    }

    /**
     * The first call only starts the knockdown and returns 0. Calls before phase 7 also return 0.
     * After that, damage is returned once more than timer milliseconds have passed since
     * lastHitTime.
     */
    public final int getDamage() {
        if (phase == 0) {
            sprite.setFrame(3);
            phase = 1;
            return 0;
        }

        if (phase < 7) return 0;

        long curTime = System.currentTimeMillis();
        if (curTime - lastHitTime > timer) return damage;
        return 0;
    }

    /**
     * power is not read; every call sets the same values.
     */
    public final void applyEffect(int power) {
        cooldown = 800;
        timer = 600;
        slowTime = 55;
    }

    /**
     * Each step past cooldown moves 2 pixels left and cycles frames 0, 1, 0, 2, 0. Any other
     * frame, such as 3, stays on screen while the zombie still moves.
     */
    private void animateWalk() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastMoveTime > cooldown) {
            int curFrame = sprite.getFrame();

            if (curFrame == 0) {
                if (swayForward) {
                    sprite.setFrame(1);
                } else {
                    sprite.setFrame(2);
                }
            } else if (curFrame == 1) {
                sprite.setFrame(0);
                swayForward = false;
            } else if (curFrame == 2) {
                sprite.setFrame(0);
                swayForward = true;
            }

            position[0] -= 2;

            lastMoveTime = curTime;
        }
    }


}

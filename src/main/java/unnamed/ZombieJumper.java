/*
 * Moves a zombie left in timed hops. While walking or hurt, it alternates between rising 8 pixels
 * and landing on baseY. While eating, it runs a longer sequence that ends in a leap and then
 * returns to walking. Each step is timed against lastMoveTime and cooldown, and each step sets
 * cooldown to the wait before the next step. It deals no damage and only counts hits from plants
 * that are not to its right.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ZombieJumper extends Zombie {

    // stage 0: on the ground, 1: in the air; stages up to 4 are used by the leap in state 1
    private int stage = 0;
    /**
     * Ground level, taken from position[1] in init; every landing resets y to it.
     */
    private int baseY;

    /**
     * Limits loadDeadSprite to one call across both DEAD and DEAD_POST.
     */
    private boolean started = false;

    public ZombieJumper(int x, int y) {
        super(x, y);
    }

    protected final void init() {
        String spritePath;
        Image spriteImage = null;

        try {
            spritePath = "/zombie_11.png";
            spriteImage = Image.createImage(spritePath);
            sprite = new Sprite(spriteImage, 20, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }

        health = 10;
        damage = 1;
        cooldown = 600;
        name = "zombie11";
        baseY = position[1];
    }

    protected final void update() {
        switch (state) {
            case MOVING:
            case HURT:
                long curTime = System.currentTimeMillis();

                // A rise sets a 600 ms wait in the air and a landing sets a 400 ms wait on the
                // ground; each hop moves 3 pixels left.
                if (curTime - lastMoveTime > cooldown) {
                    if (stage == 0) {
                        position[0] -= 3;
                        position[1] -= 8;
                        stage = 1;
                        cooldown = 600;
                    } else if (stage == 1) {
                        position[0] -= 3;
                        position[1] = baseY;
                        stage = 0;
                        cooldown = 400;
                    }

                    lastMoveTime = curTime;
                }

                break;

            case EATING:

                // curTime was declared in the MOVING case, and the whole switch shares one scope,
                // so here it is only assigned.
                curTime = System.currentTimeMillis();

                if (curTime - lastMoveTime > cooldown) {
                    System.out.println(stage + " | " + position[1]);

                    // Stages 0 and 2 rise 8 pixels and stage 1 lands; stages 3 and 4 skip both
                    // branches.
                    if (stage % 2 == 0 && stage < 3) {
                        position[1] -= 8;
                        stage++;
                        cooldown = 600;
                    } else if (stage % 2 == 1 && stage < 3)  {
                        position[1] = baseY;
                        stage++;
                        cooldown = 400;
                    }

                    // This check runs in the same tick as the rise from stage 2, so that tick ends
                    // 33 pixels above baseY and 15 pixels further left. The next tick lands 8
                    // pixels further on and returns to MOVING with stage 0.
                    if (stage == 3) {
                        position[0] -= 15;
                        position[1] -= 25;
                        stage = 4;
                        cooldown = 800;
                    } else if (stage == 4) {
                        position[0] -= 8;
                        position[1] = baseY;
                        stage = 0;
                        cooldown = 400;

                        setState(MOVING);
                    }
                    lastMoveTime = curTime;
                }
                break;

            case DEAD: 
                if (burnt == 1) { 
                    if (!started) {
                        loadDeadSprite();
                        started = true;
                    }
                    sprite.setFrame(1);
                    break;
                }
                break;
            case DEAD_POST:
                if (burnt == 1) { 
                    if (!started) {
                        loadDeadSprite();
                        started = true;
                    }
                    sprite.setFrame(0);
                    break;
                } 
                
                sprite.setFrame(1);
                break;
        }
    }

    /**
     * power is not read; every call sets the same cooldown, timer and slowTime.
     */
    public final void applyEffect(int power) {
        cooldown = 800;
        timer = 600;
        slowTime = 55;
    }

    /**
     * A plant whose sprite x is greater than this zombie's never hits it; any other plant is
     * passed to Zombie.isHitBy.
     */
    public final boolean isHitBy(Plant plant) {
        if (plant == null) return false;
        int rel = plant.getSprite().getX() - getSprite().getX();
        if (rel > 0) return false;

        return super.isHitBy(plant);
    }

    /**
     * Always returns 0, whatever damage holds.
     */
    public final int getDamage() {
        return 0;
    }



}

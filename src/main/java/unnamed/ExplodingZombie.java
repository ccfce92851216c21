/*
 * Runs a zombie that walks 4 px per step and explodes on its target. While it eats, each getDamage
 * call burns a fuse of 30 steps. When the fuse runs low, getDamage switches to DEAD_POST and
 * returns 100 damage, and update swaps in a one-frame explosion image. If it reaches DEAD_POST any
 * other way, it shows a knocked-out image instead. Burnt deaths load the dead sheet once, guarded
 * by deathStarted.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ExplodingZombie extends Zombie {
	private int countdown = 30;
	private boolean deathStarted = false;
	
	public ExplodingZombie(int x, int y) {
		super(x, y);
	}
	
	protected final void init() {
		try {
			sprite = new Sprite(Image.createImage("/zombie_09.png"), 20, 30);
		} catch (Exception e) {
			e.printStackTrace();
		}
		health = 10;
		damage = 100;
		cooldown = 600;
		name = "zombie09";
		lives = 15;
	}

	protected final void update() {
		switch (state) {
			case DEAD: {
				if (burnt == 1) {
					if (!deathStarted) {
						loadDeadSprite();
						deathStarted = true;
					}
					sprite.setFrame(1);
				}
			} break;
			// Eating has no animation here; damage comes only through getDamage.
			case EATING: {
				
			} break;
			case DEAD_POST: {
				if (burnt == 1) {
					if (!deathStarted) {
						loadDeadSprite();
						deathStarted = true;
					}
					sprite.setFrame(0);
					return;
				} else {
					// countdown below 16 means getDamage ran the fuse out. A higher countdown
					// means the zombie reached DEAD_POST some other way.
					if (countdown < 16) {
						// A height of 40 marks the explosion image as already loaded, so the image
						// swap and the position shift happen once.
						if (sprite.getHeight() != 40) {
							try {
								// Explode
								sprite = new Sprite(Image.createImage("/zombie_09_boom.png"));
								position[0] -= 20;
								position[1] -= 5;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						if (sprite.getHeight() != 10) {
							try {
								// Get knocked out
								sprite = new Sprite(Image.createImage("/zombie_09_dead.png"));
								position[1] += 10;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			} break;
			case HURT: {
				walk();
			} break;
			case MOVING: {
				walk();
			} break;
		}
	}
	
	public final int getDamage() {
		// Each call burns one fuse step. Starting from 30, the 16th call brings it to 14, switches
		// to DEAD_POST and returns 100, and so does every later call. Earlier calls return 0.
		countdown--;
		if (countdown < 15) {
			setState(DEAD_POST);
			return damage;
		}
		return 0;
	}
	
	public final void applyEffect(int level) {
		// Applies the same slow values whatever the level.
		cooldown = 800;
		timer = 600;
		slowTime = 55;
	}
	
	private void walk() {
		long millis = System.currentTimeMillis();
		if ((millis - lastMoveTime) > cooldown) {
			int frame = sprite.getFrame();
			if (frame == 0) {
				sprite.setFrame(1);
			} else if (frame == 1) {
				sprite.setFrame(0);
			}
			position[0] -= 4;
			lastMoveTime = millis;
		}
	}
}

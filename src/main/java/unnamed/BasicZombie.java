/*
 * Defines the standard zombie, which the capped, door, flag and helmet zombies extend. init loads
 * a sheet of 20x30 frames and sets health and damage. Each update call advances the animation for
 * the current state. Walking and eating are timed against the system clock using fields inherited
 * from Zombie, so their speed does not depend on how often update runs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BasicZombie extends Zombie {

	public BasicZombie(int x, int y) {
		super(x, y);
	}

	protected void init() {
		try {
			// Create sprite to sprite sheet
			sprite = new Sprite(Image.createImage("/zombie_00.png"), 20, 30);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only a 15x15 box, starting 5 px in from the frame's top-left, counts for collisions, not
		// the whole 20x30 frame.
		sprite.defineCollisionRectangle(5, 5, 15, 15);
		health = 20;

		damage = 1;
	}

	protected final void update() {

		switch (state) {
			case DEAD: {
				if (burnt == 1) {
					// A raw frame count other than 2 is taken to mean the walking sheet is still
					// loaded, so the dead sheet is swapped in only once.
					if (sprite.getRawFrameCount() != 2) {
						loadDeadSprite();
					}
					sprite.setPosition(position[0], position[1]);
					sprite.setFrame(1);
				} else {
					sprite.setFrame(5);
				}
			} break;
			case EATING: {
				long millis = System.currentTimeMillis();
				// With timer 300, bite frames 2 and 3 alternate at most once every 300 ms, however
				// often update is called.
				if ((millis - lastHitTime) > timer) {
					if (sprite.getFrame() == 2) {
						sprite.setFrame(3);
					} else {
						sprite.setFrame(2);
					}
					lastHitTime = millis;
				}
			} break;
			case HURT: {
				walk();
			} break;
			case MOVING: {
				walk();
			} break;
		}
		// The reset runs only on the update where slowTime goes from 1 to 0. It restores the
		// normal speeds and the first walking frame.
		slowTime--;
		if (slowTime == 0) {
			cooldown = 600;
			timer = 300;
			sprite.setFrame(0);
		}
	}

	public void paint(Graphics g) {
		if (getState() == DEAD_POST) {
			if (burnt == 1) {
				if (sprite.getRawFrameCount() != 2) {
					loadDeadSprite();
				}
				sprite.setPosition(position[0], position[1]);
				sprite.paint(g);
			} else {
				if (slowTime > 0) {
					sprite.setFrame(12);
				} else {
					sprite.setFrame(5);
				}
				sprite.setPosition(position[0], position[1]);
				sprite.paint(g);
				if (slowTime > 0) {
					sprite.setFrame(13);
				} else {
					sprite.setFrame(6);
				}
				sprite.setPosition(position[0] + 20, position[1]);
				sprite.paint(g);
			}
		} else {
			super.paint(g);
		}

	}
	
	private void walk() {
		long millis = System.currentTimeMillis();
		// Moves 2 px left at most once per cooldown ms, so a cooldown of 600 gives about 2 px
		// every 0.6 s. Frames 7 and 8 toggle as a pair like 0 and 1, and any other frame restarts
		// at 0.
		if ((millis - lastMoveTime) > cooldown) {
			int frame = sprite.getFrame();
			if (frame == 0) {
				sprite.setFrame(1);
			} else if (frame == 1) {
				sprite.setFrame(0);
			} else if (frame == 7) {
				sprite.setFrame(8);
			} else if (frame == 8) {
				sprite.setFrame(7);
			} else {
				sprite.setFrame(0);
			}
			position[0] -= 2;
			lastMoveTime = millis;
		}
	}
}

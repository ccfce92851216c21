/*
 * Runs a 30x30 zombie with 100 health. It walks on frames 0 and 1, moving 4 px per cooldown
 * interval, and bites on frames 2 and 3. getDamage is what moves it onto the attack frames, EATING
 * toggles them, and walk moves it back to frame 0. Burnt deaths swap in the dead sheet; other
 * corpses use frame 4.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Zombie with separate frames for walking
 * and for attacking plants.
 */
public final class JumpingZombie extends Zombie {

	public JumpingZombie(int x, int y) {
		super(x, y);
	}

	@Override
	protected final void init() {
		try {
			// Create sprite to sprite sheet
			sprite = new Sprite(Image.createImage("/zombie_07.png"), 30, 30);
		} catch (Exception e) {
			e.printStackTrace();
		}
		health = 100;
		damage = 2;
		cooldown = 600;
	}

	@Override
	protected final void update() {
		switch (state) {
			case DEAD: {
				if (burnt == 1) {
					if (sprite.getRawFrameCount() != 2) {
						loadDeadSprite();
					}
					sprite.setPosition(position[0], position[1]);
					sprite.setFrame(1);
				}
			} break;
			case EATING: {
				// Toggles on every update with no timing, unlike walking.
				int frame = sprite.getFrame();
				if (frame == 2) {
					sprite.setFrame(3);
				} else if (frame == 3) {
					sprite.setFrame(2);
				}
			} break;
			case DEAD_POST: {
				if (burnt == 1) {
					if (sprite.getRawFrameCount() != 2) {
						loadDeadSprite();
					}
					sprite.setFrame(0);
					return;
				} else {
					// Unburnt corpses use frame 4 of the walking sheet.
					sprite.setFrame(4);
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
		// Switch to the attack frames
		if (sprite.getFrame() < 2) {
			sprite.setFrame(2);
		}
		// Returns 2 only when more than timer ms have passed since lastHitTime, otherwise 0. The
		// frame switch above happens either way.
		long millis = System.currentTimeMillis();
		if ((millis - lastHitTime) > timer) {
			return damage;
		}
		return 0;
	}
	
	public final void applyEffect(int lvl) {
		// Applies the same slow values whatever the level.
		cooldown = 800;
		timer = 600;
		slowTime = 55;
	}
	
	private void walk() {
		// Leaving attack frames 2 or 3 restarts the walk at frame 0 before timing is checked.
		if (sprite.getFrame() > 1) {
			sprite.setFrame(0);
		}
		long millis = System.currentTimeMillis();
		// Moves 4 px per cooldown interval: 600 ms by default, 800 ms after applyEffect.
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

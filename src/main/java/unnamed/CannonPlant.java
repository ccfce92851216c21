/*
 * Runs a mortar plant as a cycle driven by update. It reloads, shows ready or aiming frames
 * through public flags the caller sets, then flies a shell up and drops it on the location given
 * to setTarget, and finally retreats before clearing every flag. The shell position lives in pos,
 * and paintWeapon draws it only during the flight and the retreat. isHitting reports collisions
 * only during the retreat.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class CannonPlant extends Plant {
	
	public boolean ready = false;
	public boolean aiming = false;
	public boolean rising = false;
	private boolean retreating = false;
	
	private int[] target;
	
	public CannonPlant(int x, int y) {
		super(20, x, y);
	}
	
	protected final void init() {
		attackType = 4;
		damage = 20;
		health = 10;
		timer = 10;
		lastTime = 10;
		cooldown = 30;
		width = 50;
		height = 50;
		name = "cannon";
		// Raises the plant 20 px to fit its taller 50x50 frame.
		y -= 20;
		try {
			sprite = new Sprite(Image.createImage("/plant_20.png"), width, height);
			projectileSprite = new Sprite(Image.createImage("/weapon_20.png"), 50, 50);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the caller's array itself, so later changes to it move the drop point. It must be set
	 * before the flight reaches cooldown 15.
	 */
	public final void setTarget(int[] location) {
		target = location;
	}
	
	public final void update() {
		if (retreating) {
			sprite.setFrame(3);
			projectileSprite.setFrame(1);
			// The retreat lasts 11 updates, with timer going from 10 down to -1.
			timer--;
			if (timer < 0) {
				timer = 10;
				retreating = rising = aiming = ready = false;
			}
			return;
		}
		if (rising) {
			// Fly the shell up, then drop it onto the target
			sprite.setFrame(3);
			cooldown--;
			// cooldown counts down from 30. At 29 the shell appears 50 px above the plant, and
			// from 28 to 16 it climbs 5 px a step (65 px). At 15 it jumps, flipped, to 30 px above
			// the target. From 14 to 1 it falls 70 px to land at target y+40, and at 0 the retreat
			// begins.
			if (cooldown == 29) {
				projectileSprite.setTransform(Sprite.TRANS_NONE);
				pos[1] = y - 50;
				pos[0] = x;
			} else if (cooldown > 15) {
				pos[1] -= 5;
			} else if (cooldown == 15) {
				projectileSprite.setTransform(Sprite.TRANS_MIRROR_ROT180);
				pos[1] = target[1] - 30;
				pos[0] = target[0];
			} else if (cooldown > 0) {
				pos[1] += 5;
			} else {
				cooldown = 30;
				retreating = true;
				rising = aiming = false;
			}
			return;
		}
		if (aiming) {
			sprite.setFrame(2);
		} else {
			if (ready) {
				sprite.setFrame(1);
			} else {
				sprite.setFrame(0);
				// lastTime runs from 10 down to -1, so reloading takes 11 updates.
				lastTime--;
				if (lastTime < 0) {
					lastTime = 10;
					ready = true;
				}
			}
		}
	}

	public final void trackTarget(Zombie z) {
		if (z != null) {
			z.takeDamage(damage);
		}
	}
	
	public final void paintWeapon(Graphics g) {
		if (retreating) {
			projectileSprite.setFrame(1);
			projectileSprite.setPosition(pos[0], pos[1]);
			projectileSprite.paint(g);
			return;
		}
		if (rising) {
			projectileSprite.setFrame(0);
			projectileSprite.setPosition(pos[0], pos[1]);
			projectileSprite.paint(g);
			return;
		}
	}
	
	public final boolean isHitting(Zombie z) {
		// The shell sits at its landing point during the retreat, and collision is tested on
		// bounding boxes, not pixels.
		if (!retreating) {
			return false;
		}
		if (z == null) {
			return false;
		}
		if (getProjectile() == null || z.getSprite() == null) {
			return false;
		}
		if (layer != z.getLayer()) {
			return false;
		}
		return getProjectile().collidesWith(z.getSprite(), false);
	}
}

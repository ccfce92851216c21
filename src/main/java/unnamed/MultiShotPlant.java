/*
 * Runs a plant that fires three shots in a burst. trackTarget records the target's position in
 * lastPos and sets active when the zombie is in the same row and between 0 and 50 px ahead.
 * paintWeapon then plays the burst by counting cooldown down once per paint, and clears lastPos to
 * end it. isHitting reports a hit whenever active is set, wherever the drawn shots are.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Multishot. Fires 3 projectiles at a zombie in its lane
 * that is less than 50 pixels away.
 */
public final class MultiShotPlant extends Plant {

	private boolean active = false;
	
	public MultiShotPlant(int x, int y) {
		super(8, x, y);
	}

	@Override
	public final void init() {
		attackType = 5;
		health = 10;
		cooldown = 8;
		damage = 1;
		
		try {
			sprite = new Sprite(Image.createImage("/plant_08.png"), width, height);
			projectileSprite = new Sprite(Image.createImage("/weapon_08.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The muzzle is 17 px right and 3 px down from the plant's corner.
		pos = new int[] { x + 17, y + 3 };
	}

	public final void trackTarget(final Zombie z) {
		// active is cleared on every call, so the burst continues only while each call still finds
		// a zombie in range.
		active = false;
		if (z == null || z.getLayer() != layer) {
			return;
		}
		lastPos = new int[] {z.getSprite().getX(), z.getSprite().getY()};
		
		// For example, a zombie at x 130 against a plant at x 100 gives 30, which is in range. One
		// at 100 or 150 is out of range.
		int distance = lastPos[0] - x;
		if (distance < 50 && distance > 0) {
			active = true;
			setMode(0);
		}
	}
	
	public final boolean isHitting(Zombie z) {
		if (z == null) {
			return false;
		}
		if (getProjectile() == null || z.getSprite() == null) {
			return false;
		}
		if (layer != z.getLayer()) {
			return false;
		}
		return active;
	}
	
	@Override
	public final void update() {
	}
	
	@Override
	public final void render(Graphics g) {
		if (sprite == null) {
			return;
		}
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
	
	@Override
	public final void paintWeapon(Graphics g) {
		if (!active) {
			return;
		}
		if (lastPos == null) {
			return;
		}

		switch (mode) {
			case 0:
			case 1: {
				getSprite().setFrame(1);
				// Starting from 8, shots appear at cooldown 7, 5 and 3. After the reset to 10,
				// cooldown 9 and 8 draw nothing, so later bursts open with a two-paint pause.
				cooldown--;
				if (cooldown < 8) {
					getProjectile().setPosition(pos[0], pos[1]);
					getProjectile().paint(g);
				}
				if (cooldown < 6) {
					getProjectile().setPosition(pos[0] + 12, pos[1]);
					getProjectile().paint(g);
				}
				if (cooldown < 4) {
					getProjectile().setPosition(pos[0] + 24, pos[1]);
					getProjectile().paint(g);
				}
				if (cooldown < 0) {
					// Clearing lastPos stops painting until trackTarget finds a target again.
					cooldown = 10;
					getSprite().setFrame(0);
					setMode(0);
					lastPos = null;
				}
			} break;
			default: {
				getSprite().setFrame(0);
			}
		}
	}
}

/*
 * Runs a biting plant driven by trackTarget. While idle, it deals 100 damage to a same-row zombie
 * between 0 and 30 px ahead of pos, then rests. update only shows frame 1 while biting is set and
 * frame 0 otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Piranha Plant.
 * Bites a zombie in its lane that comes within 30 pixels,
 * then rests until its cooldown runs out.
 */
public final class PiranhaPlant extends Plant {

	private boolean biting = false;
	
	public PiranhaPlant(int x, int y) {
		super(6, x, y);
	}
	
	protected final void init() {
		attackType = 2;
		damage = 100;
		health = 5;
		cooldown = 155;
		name = "Piranha";
		try {
			sprite = new Sprite(Image.createImage("/plant_06.png"), width, height);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	public final void update() {
		if (biting) {
			sprite.setFrame(1);
		} else {
			sprite.setFrame(0);
		}
		
	}
	
	public final void trackTarget(Zombie z) {
		
		if (biting) {
			// The rest is counted in calls, not time: cooldown goes from 155 to -1, so it ends on
			// the 156th call, and z is ignored meanwhile.
			cooldown--;
			if (cooldown < 0) {
				biting = false;
				cooldown = 155;
			}
		} else {
			// z must be non-null here.
			if (z.getLayer() != layer) {
				return;
			}
			if (z.getSprite().getX() - pos[0] < 30 && z.getSprite().getX() - pos[0] > 0) {
				System.out.println("disntance:"+(z.getSprite().getX() - pos[0]));
				z.takeDamage(damage);
				if (z.getHealth() <= 0) {
					z.stop();
				}
				biting = true;
			}
		}
	}
}

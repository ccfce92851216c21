/*
 * Runs a one-shot plant through stage. In stage 1 it waits for a zombie in its row. trackTarget
 * then deals one hit and moves it to stage 2. In stages 2 to 5 update jumps it forward and counts
 * up. From stage 6 paintWeapon turns the plant image into a falling melon for nine paints, and
 * after that it sets state 2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Wo melon. Hits a zombie in its lane once with significant power,
 * then jumps forward and disappears.
 */

public final class MelonPlant extends Plant {

	private int stage = 1;
	
	public MelonPlant(int x, int y) {
		super(9, x, y);
	}
	
	protected final void init() {
		attackType = 2;
		damage = 100;
		health = 50;
		cooldown = 5;
		name = "Wo melon";
		try {
			sprite = new Sprite(Image.createImage("/plant_09.png"), width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void update() {
		// update alone advances stages 2 to 5, so the jump takes four updates. The 25 px leap
		// happens only on the first of them.
		if (stage > 1 && stage < 6) {
			if (stage == 2) {
				x += 25;
				y -= 25;
			}
			stage++;
		}
	}
	
	public final void trackTarget(Zombie z) {
		// The countdown runs on every call, so no hit is possible before the fifth call. z must be
		// non-null.
		cooldown--;
		if (cooldown > 0) {
			return;
		}
		if (z.getLayer() != layer) {
			return;
		}
		// The distance has no lower bound, so a zombie already past pos also gets hit.
		if (stage == 1 && z.getSprite().getX() - pos[0] < 30) {
			System.out.println("disntance:"+(z.getSprite().getX() - pos[0]));
			z.takeDamage(damage);
			if (z.getHealth() <= 0) {
				z.stop();
			}
			stage = 2;
		}
	}
	
	public final void paintWeapon(Graphics g) {
		// The first paint at stage 6 moves the image into projectileSprite and clears sprite,
		// hiding the plant body. Its y+25 undoes the jump's rise. Stages 6 to 14 give nine paints.
		if (stage > 5 && stage < 15) {
			stage++;
			if (sprite != null) {
				projectileSprite = new Sprite(sprite);
				projectileSprite.setPosition(x + 5, y + 25);
				sprite = null;
			}
			projectileSprite.paint(g);
			return;
		}
		if (stage > 14) {
			setState(2);
			return;
		}
	}
}

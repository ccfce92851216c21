/*
 * Builds on ProjectilePlant as type 7. It keeps the parent's setup, then sets damage to 2 and
 * loads its own plant and missile images.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Missile Launcher. Draws two missiles side by side
 * while it has a target.
 */

public final class LauncherPlant extends ProjectilePlant {

	public LauncherPlant(int x, int y) {
		super(7, x, y);
	}

	@Override
	public final void init() {
		super.init();
		damage = 2;
		
		try {
			sprite = new Sprite(Image.createImage("/plant_07.png"), width, height);
			projectileSprite = new Sprite(Image.createImage("/weapon_07.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void paintWeapon(Graphics g) {
		if (projectileSprite == null) {
			return;
		}
		// A null lastPos means there is no target, so nothing is drawn.
		if (lastPos == null) {
			return;
		}
		// Both copies share pos[1], the second offset 5 px left of the first.
		projectileSprite.setPosition(pos[0], pos[1]);
		projectileSprite.paint(g);
		projectileSprite.setPosition(pos[0] - 5, pos[1]);
		projectileSprite.paint(g);
	}
}

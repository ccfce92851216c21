/*
 * Builds on ProjectilePlant as type 5. After the parent's setup it sets damage to 1 and attackType
 * to 3, then swaps in its own images.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Projectile plant with its own sprites and a smaller collision box.
 */
public final class ProjectilePlant2 extends ProjectilePlant {

	public ProjectilePlant2(int x, int y) {
		super(5, x, y);
	}
	
	@Override
	public final void init() {
		super.init();
		damage = 1;
		attackType = 3;
		try {
			sprite = new Sprite(Image.createImage("/plant_05.png"), width, height);
			projectileSprite = new Sprite(Image.createImage("/weapon_05.png"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only pos[1] is set, so pos must already exist from super.init.
		pos[1] = y + 4;
		sprite.defineCollisionRectangle(5, 5, 15, 15);
	}

}

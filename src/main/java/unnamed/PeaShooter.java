/*
 * A basic shooter built on ProjectilePlant's straight-line shot, setting damage 1, one allowed
 * upgrade id and its images.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PeaShooter extends ProjectilePlant
{
	public PeaShooter(int x, int y)
	{
		super(0, x, y);
	}
	
	public final void init()
	{
		// Must run first: the base sets damage 0 and offsets pos, and the lines below override
		// damage.
		super.init();
		damage = 1;
		upgrades = new int[]{7};
		try {
			String spriteImage = "/plant_00.png";
			String weaponImage = "/weapon_00.png";
			Image spriteImg = Image.createImage(spriteImage);
			Image weaponImg = Image.createImage(weaponImage);
			sprite = new Sprite(spriteImg, width, height);
			projectileSprite = new Sprite(weaponImg);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		//Collision rectangle
		sprite.defineCollisionRectangle(5, 5, 15, 15);
	}
	
}

/*
 * Fires a straight shot in layer 3 that advances 3 px per update (lastTime) while a target is
 * held. A hit counts when the shot's sprite, not the plant's, collides with a zombie.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Repeater extends Plant
{
	public Repeater(int x, int y)
	{
		super(11, x, y);
	}
	
	@Override
	public final void init() {
		attackType = 2;
		layer = 3;
		health = 10;
		cooldown = 8;
		lastTime = 3;
		damage = 1;
		timer = 10;
		try {
			String spriteImage = "/plant_11.png";
			String weaponImage = "/weapon_11.png";
			Image spriteImg = Image.createImage(spriteImage);
			Image weaponImg = Image.createImage(weaponImage);
			sprite = new Sprite(spriteImg);
			projectileSprite = new Sprite(weaponImg);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void update() {
		switch(mode) {
		case 0:
			timer --;
			//If tracking object, fly towards object...
			if(lastPos!=null) {
				pos[0] += lastTime;
				//If out of bounds
				if(pos[0]>range) {
					// Unlike ProjectilePlant, this resets to x with no 17 px offset and leaves
					// pos[1] as it is.
					pos[0] = x;
					lastPos = null;
				}
			}
			break;
		case 1:
			timer --;
			// The impact ends once timer drops below 0; timer also falls in mode 0, so the length
			// of the impact depends on the value at entry.
			if(timer<0)
			{
				setMode(0);
				pos[0] = x;
				pos[1] = y;
				timer = 10;
				lastPos = null;
				return;
			}
			break;
		default:
			break;
		}
	}

	public final void paintWeapon(Graphics g) {
		if(projectileSprite!=null&&lastPos!=null)
		{
			projectileSprite.setPosition(pos[0], pos[1]);
			projectileSprite.paint(g);
		}
	}
	
	
	public final boolean isHitting(Zombie z) {
		//Ensure no crashes
		if(z == null) return false;
		if(getProjectile() == null || z.getSprite() == null) return false; 
		return getProjectile().collidesWith(z.getSprite(), false);
	}
}

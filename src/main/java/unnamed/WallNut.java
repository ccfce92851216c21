/*
 * A blocking plant with 70 health and a three-frame 25x25 sprite, where update picks the frame
 * from the remaining health.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class WallNut extends Plant
{
	public WallNut(int x, int y)
	{
		super(3, x, y);
	}
	
	protected void init()
	{
		attackType = 2;
		damage = 0;
		health = 70;
		
		try
		{
			String spriteURL = "/plant_03.png";
			Image image = Image.createImage(spriteURL);
			sprite = new Sprite(image, width, height);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		sprite.setFrame(0);
	}
	
	public void update()
	{
		// Below 20 health it shows frame 2, from 20 to 44 frame 1, and otherwise it keeps frame 0
		// from init. For example, 30 health shows frame 1.
		if (health < 20)
		{
			sprite.setFrame(2);
		}
		else if (health < 45)
		{
			sprite.setFrame(1);
		}
	}
}

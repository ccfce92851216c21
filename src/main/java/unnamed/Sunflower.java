/*
 * A plant with no attack: init sets attack type 0, zero damage, health 5 and a single-image
 * sprite, and update does nothing, so the base class only draws it.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Sunflower extends Plant
{
	public Sunflower(int x, int y)
	{
		super(1, x, y);
	}
	
	protected void init()
	{
		attackType = 0;
		damage = 0;
		health = 5;
		name = "Sunflower";
		
		try
		{
			String spriteURL = "/plant_01.png";
			Image image = Image.createImage(spriteURL);
			sprite = new Sprite(image);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void update()
	{
		
	}
}

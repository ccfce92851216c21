package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class MagnetShroom extends Plant
{
	private boolean pulling = false;
	
	public MagnetShroom(int x, int y)
	{
		super(10, x, y);
	}

	public final void init()
	{
		health = 10;
		cooldown = 10;
		damage = 1;
		name = "magnetic";
		//Load in gfx
		try {
			Image spriteImg = Image.createImage("/plant_10.png");
			sprite = new Sprite(spriteImg, width, height);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public final void trackTarget(Zombie t) 
	{
		//If not null, attract or reattract
		if(t != null)
		{
			pulling = true;
			// Pulls at most once per 31 cooldown ticks: reset to 30, and update counts down to -1.
			// The first pull comes after 11 ticks.
			if(cooldown<0)
			{
				t.applyEffect(1);
				cooldown = 30;
			}
		}
	}
	
	/**
	 * Ignores lanes. Any metal zombie within 49 px horizontally is in range.
	 */
	public final boolean isHitting(Zombie z) {
		//First, does it carry metal
		if(z == null) return false;
		if(z.getSprite() == null) return false;
		if(!z.hasMetal()) return false;
		//Second, check horizontal distance
		int x0 = getSprite().getX();
		int x1 = z.getSprite().getX();
		//Check if difference between is within 50 pixels
		if(Math.abs(x0-x1)<50) return true;
		else return false;
	}

	public final void update() 
	{
		cooldown--;
		//change sprite animation
		if(pulling)
		{
			sprite.setFrame(1);
			pulling = false;
		}
		else
		{
			sprite.setFrame(0);
		}
	}
	
	
	

}

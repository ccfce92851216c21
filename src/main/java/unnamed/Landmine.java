/*
 * A buried mine whose damage is 1 only on every 26th trackTarget call and 0 otherwise; it counts
 * as hitting a zombie when their sprites' bounding boxes overlap in the same layer.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Landmine extends Plant 
{

	public Landmine(int x, int y)
	{
		super(13, x, y);
		// Sits 15 px lower than the given row position.
		this.y += 15;
	}
	
	public final void init()
	{
		attackType = 6;
		health = 100;
		cooldown = 25;
		damage = 0;
		kill(false);
		try {
			Image spriteImg = Image.createImage("/plant_13.png");
			sprite = new Sprite(spriteImg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public final void update() 
	{
		
	}
	
	public final void trackTarget(Zombie t) {
		cooldown--;
		if (cooldown<0) {
			damage = 1;
			cooldown = 25;
		} else {
			damage = 0;
		}
	}

	public final boolean isHitting(Zombie z) {
		if(z==null) return false;
		if(z.getSprite()==null) return false;
		if(layer != z.getLayer()) return false;
		//Is hitting if collides
		return getSprite().collidesWith(z.getSprite(), false);
	}
	
	
	

}

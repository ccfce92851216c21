/*
 * A mine that arms after 25 update calls. While arming, update counts cooldown down and shows
 * frame 0; once armed it shows frame 1. trackTarget explodes on contact with a same-layer zombie,
 * dealing 100 damage. paintWeapon then draws the blast through the base method.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PotatoMine extends Plant
{
	private boolean exploded = false;
	
	public PotatoMine(int x, int y)
	{
		super(4, x, y);
	}

	protected void init()
	{
		attackType = 2;
		damage = 100;
		health = 5;
		cooldown = 25;	// safe time
		timer = 5;
		name = "Potatoes Lei";
		
		try
		{
			String spriteURL = "/plant_04.png";
			Image image = Image.createImage(spriteURL);
			sprite = new Sprite(image, width, height);
			
			spriteURL = "/weapon_04.png";
			image = Image.createImage(spriteURL);
			projectileSprite = new Sprite(image);
		}
		catch (Exception e) { e.printStackTrace(); }
		lastPos = new int[] {x - 18, y - 25};
	}
	
	public void update()
	{
		if (cooldown > 0)
		{
			cooldown--;
			sprite.setFrame(0);
		}
		else
		{
			sprite.setFrame(1);
		}
	}
	
	public void trackTarget(Zombie target)
	{
		// Before arming, and for targets on another layer, nothing happens.
		if (cooldown > 0)
			return;
		
		if (target.getLayer() != layer)
			return;
		
		
		if (target.getSprite().collidesWith(sprite, false))
		{
			System.out.println("need boom");
			exploded = true;
			// Moving x to -100 draws the body off-screen, while the blast is still drawn at pos.
			x = -100;
			target.takeDamage(damage);
		}
	}
	
	public void paintWeapon(Graphics g)
	{
		if (!exploded)
			return;
		
		timer--;
		// From 5, timer first goes below zero on the sixth blast frame, which sets state 2.
		if (timer < 0)
		{
			setState(2);
		}
		super.paintWeapon(g);
	}
}

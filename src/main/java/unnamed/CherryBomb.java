/*
 * A one-shot plant that explodes once. Each update counts cooldown down from 5, and at zero it
 * moves the body off-screen to x = -100. From then on, trackTarget deals full damage to any target
 * it is given. paintWeapon then draws the blast for timer frames before setting state 2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class CherryBomb extends Plant
{
	public CherryBomb(int x, int y)
	{
		super(2, x, y);
	}
	
	protected void init()
	{
		attackType = 2;
		damage = 100;
		health = 50;
		timer = 5;
		cooldown = 5;
		name = "Cherry Bomb";
		
		try
		{
			String spriteURL = "/plant_02.png";
			String weaponURL = "/weapon_02.png";
			Image spriteImg = Image.createImage(spriteURL);
			Image weaponImg = Image.createImage(weaponURL);
			sprite = new Sprite(spriteImg);
			projectileSprite = new Sprite(weaponImg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// The blast is offset by -25 on each axis from the plant (x - 38 + 13). For a plant at
		// (100, 50) the blast is at (75, 25).
		projectileSprite.setPosition(x - 38 + 13, y - 38 + 13);
	}
	
	public void update()
	{
		cooldown--;
		if (cooldown <= 0)
		{
			x = -100;
		}
	}
	
	public void trackTarget(Zombie target)
	{
		if (target == null)
			return;
		
		if (cooldown > 0)
			return;
		
		target.takeDamage(damage);
		// Only a target pushed below zero health is marked burnt; a target left at exactly 0 is
		// not.
		if (target.getHealth() < 0)
		{
			target.setBurnt(1);
		}
	}
	
	public void paintWeapon(Graphics g)
	{
		if (cooldown > 0)
			return;
		
		// With timer 5, state 2 is first set on the sixth blast frame, but the blast keeps
		// painting after that.
		timer--;
		if (timer < 0)
		{
			setState(2);
		}
		projectileSprite.paint(g);
	}
}

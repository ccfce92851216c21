/*
 * A one-shot plant that waits five updates, then moves itself to x = -100 while dealing 20 damage
 * to zombies in its layer and drawing a row of flames.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class HotPepper extends Plant
{

	public HotPepper(int x, int y) 
	{
		super(12, x, y);
	}

	protected final void init() 
	{
		attackType = 2;
		damage = 20;
		health = 5;
		timer =5;
		cooldown = 5;
		name = "Hot pepper";
		
		try {
			Image spriteImg = Image.createImage("/plant_12.png");
			Image weaponImg = Image.createImage("/weapon_12.png");
			sprite = new Sprite(spriteImg, width, height);
			projectileSprite = new Sprite(weaponImg, 20, 20);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public final void update() 
	{
		cooldown--;
		if (cooldown<=0)
		{
			//De spawn
			x = -100;
		}
	}

	public final void trackTarget(Zombie t) 
	{
		if(cooldown > 0) return;
		//Attack only 1 lane.
		if(t.getLayer()!=layer) return;
		t.takeDamage(damage);
		System.out.println("capsicum attack... zombie hp:"+t.getHealth());
	}
	

	public final void paintWeapon(Graphics g)
	{
		//If not active, don't draw anything.
		if(cooldown>0) return;
		//Draw a row of flames across the lane
		timer--;
		// Once active, after six paints (timer runs from 5 to -1) it calls setState(2).
		if(timer<0) setState(2);
		// One 20 px tile is drawn per step, starting at x = 0: a range of 200 gives 11 tiles
		// covering 0 to 220.
		for(int i = 0; i < (range/20)+1;i++)
		{
			projectileSprite.setPosition(i*20, y+10);
			projectileSprite.paint(g);
		}
	}
	
	
	
}

/*
 * Lobs a slowing melon at a zombie in its own layer. trackTarget records the target's position
 * once per flight and, on a hit, damages and slows the zombie and enters mode 1. update flies the
 * arc in mode 0, shows the splash in mode 1, then pauses in mode 2. update does nothing while
 * lastPos is null, so the pause only counts down while a target is held.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class IceWatermelon extends Plant
{
	private int recoverTimer = 10;
	private int stepX = 0;
	
	public IceWatermelon(int x, int y)
	{
		super(19, x, y);
	}

	protected final void init() {
		attackType = 4;
		damage = 3;
		health = 10;
		timer = 10;
		lastTime = 6;
		cooldown = 4;
		name = "Watermelon Ice";
		
		width = 30;
		height = 30;
		//Load in gfx
		try {
			Image spriteImg = Image.createImage("/plant_19.png");
			Image weaponImg = Image.createImage("/weapon_19.png");
			sprite = new Sprite(spriteImg, width, height);
			projectileSprite = new Sprite(weaponImg, 25, 25);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public final void update() {
		if(lastPos==null) return;
		switch(mode) {
		case 0:
			if(timer>7&&timer<10)
				sprite.setFrame(1);
			timer --;
			if(timer<0)
				timer = 0;
			//If tracking object, fly towards object...
			if(lastPos!=null) {
				if(stepX == 0) // get the step of throughout the window
					stepX = lastPos[0]-pos[0];
				pos[0] += stepX/12;
				if(lastTime>0)
				{
					pos[1] -= 4;
					lastTime--;
				} 
				else 
				{ 
					pos[1] +=4; 
			    }
			}
			//If out of bounds
			if((lastPos!=null)&&(pos[1] > lastPos[1]+7)) {
				pos[0] = x;
				pos[1] = y;
				lastTime = 6;
				stepX = 0;
				lastPos = null;
			}
			break;
		case 1:
			projectileSprite.setFrame(1);
			sprite.setFrame(0);
			timer--;
			// Starting from timer 0 (clamped in mode 0), this takes four updates: -1, -2, -3, -4.
			if(timer<-3)
			{
				projectileSprite.setFrame(0);
				setMode(2);
				pos[0] = x;
				pos[1] = y;
				timer = 10;
				lastTime = 6;
				stepX = 0;
				lastPos = null;
				return;
			}
			break;
		case 2:
			if (recoverTimer < 0){
				setMode(0);
				recoverTimer = 10;
			}
				// The decrement also runs on the tick that resumes mode 0, so the next pause
				// starts at 9.
				recoverTimer--;
			break;
		default:
			break;
		}
	}

	public final void trackTarget(Zombie t) {
		if(t.getLayer()!=layer) return;
		//Remember target position
		if(t!=null&&lastPos==null) {
			int px = t.getSprite().getX();
			int py = t.getSprite().getY();
			lastPos = new int[]{px, py};
		}
		if(t==null) {
			lastPos = null;
		}
		if(isHitting(t))
		{
			// Damage and the level 0 slow land only while the splash countdown is at -3, not on
			// every call that finds a hit.
			if(timer==-3)
			{
				pos[0] += 5;
				projectileSprite.setPosition(projectileSprite.getX()+5, projectileSprite.getY());
				t.takeDamage(damage);
				t.applyEffect(0);
			}
			setMode(1);
		}
	}
	
}

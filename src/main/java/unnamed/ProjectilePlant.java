/*
 * Shared base for plants that fire a straight shot. The shot moves right by lastTime px per update
 * while a target is held, and returns to the plant once it is past range or after the mode 1
 * impact countdown.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class ProjectilePlant extends Plant
{
	public ProjectilePlant(int type, int x, int y)
	{
		super(type, x, y);
	}
	
	public void init()
	{
		attackType = 2;
		damage = 0;
		health = 10;
		timer = 10;
		lastTime = 5;
		cooldown = 4;
		//Adjust normal position
		pos[0] += 17;
		// The resets below use x + 17 to match this offset.
		pos[1] += 6;
	}
	
	
	
	public final void update() {
		switch(mode) {
		case 0:
			timer --;
			//If tracking object, fly towards object...
			if(lastPos!=null) {
				pos[0] += lastTime;
				//If out of bounds
				if(pos[0]>range) {
					pos[0] = x+17;
					lastPos = null;
				}
			}
			break;
		case 1:
			timer --;
			if(timer<0)
			{
				setMode(0);
				pos[0] = x+17;
				timer = 10;
				lastPos = null;
				return;
			}
			break;
		default:
			break;
		}
	}
	
	
	
	public void paintWeapon(Graphics g) {
		if(projectileSprite!=null&&lastPos!=null)
		{
			projectileSprite.setPosition(pos[0], pos[1]);
			projectileSprite.paint(g);
		}
	}
	
}

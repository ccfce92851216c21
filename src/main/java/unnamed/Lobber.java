/*
 * Throws an arcing shot at a zombie in its own layer and relies on the inherited trackTarget once
 * the layer matches. update flies the shot in mode 0. In mode 1 it holds the impact until timer
 * drops below 0, then puts the shot back at the plant's x and y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Lobber extends Plant
{
		private int stepX = 0;
	
		public Lobber(int x, int y)
		{
			super(16, x, y);
		}

		protected final void init() {
			attackType = 2;
			damage = 2;
			health = 10;
			timer =10;
			lastTime = 6;
			cooldown = 4;
			//Load in gfx
			try {
				Image spriteImg = Image.createImage("/plant_16.png");
				Image weaponImg = Image.createImage("/weapon_16.png");
				sprite = new Sprite(spriteImg, width, height);
				projectileSprite = new Sprite(weaponImg);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			y+= 3;
		}
		
		
		public final void update() {
			if(lastPos == null) return;
			switch(mode) {
			case 0:
				if(timer>7&&timer<10)
					sprite.setFrame(1);
				timer --;
				//If tracking object, fly towards object...
				if(lastPos!=null) {
					if(stepX == 0) // get the step of throughout the window
						stepX = lastPos[0]-pos[0];
					// The shot moves a twelfth of the distance per tick; it climbs 4 px for six
					// ticks, then falls 4 px per tick.
					pos[0] += stepX/12;
					if(lastTime>0)
					{
						pos[1] -= 4;
						lastTime --;
					} else {
						pos[1] +=4;
					}
				}
				//If out of bounds
				if((lastPos!=null)&&(pos[0] > lastPos[0] || pos[1] > lastPos[1])) {
					pos[0] = x;
					pos[1] = y;
					lastTime = 6;
					stepX = 0;
					lastPos = null;
				}
				break;
			case 1:
				sprite.setFrame(0);
				timer --;
				if(timer<0)
				{
					setMode(0);
					pos[0] = x;
					pos[1] = y;
					timer = 10;
					lastTime = 6;
					stepX = 0;
					lastPos = null;
					return;
				}
				break;
			default:
				break;
			}
		}

		public final void paintWeapon(Graphics g) {
			if(lastPos == null) return;
			super.paintWeapon(g);
		}

		public final void trackTarget(Zombie t) {
			if(t.getLayer()!=layer) return;
			super.trackTarget(t);
		}
		
		

}

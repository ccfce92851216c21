/*
 * Lobs a shot in an arc at a tracked zombie in its own layer, and counts impacts so that every
 * fifth one arms a heavier shot. trackTarget filters by layer and then hands over to the inherited
 * tracking. update moves the shot and runs the impact countdown. paintWeapon draws the shot only
 * while a target position is held; lastPos, pos, mode and timer are the state these methods share.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class CobCannon extends Plant
{
			/**
			 * Impacts left before the heavier shot; counted down in mode 1 and refilled to 5 when
			 * it reaches 0.
			 */
			private int shotsLeft = 5;
			/**
			 * Total horizontal distance to the target, taken once per flight; 0 means it has not
			 * been measured yet.
			 */
			private int stepX = 0;
		
			public CobCannon(int x, int y)
			{
				super(17, x, y);
			}
	
			protected final void init() {
				attackType = 2;
				damage = 1;
				health = 10;
				timer =10;
				lastTime = 6;
				cooldown = 4;
				
				width = 30;
				height = 30;
				upgrades = new int[]{20};
				
				//Load in gfx
				try {
					Image spriteImg = Image.createImage("/plant_17.png");
					Image weaponImg = Image.createImage("/weapon_17.png");
					sprite = new Sprite(spriteImg, width, height);
					projectileSprite = new Sprite(weaponImg, 13, 13);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				//Shift to lane
				x -=5;
				y -=5;
			}
			
			
			public final void update() {
				if(lastPos==null) return;
				switch(mode) {
				case 0: 
					if(timer>7&&timer<10)
						sprite.setFrame(2);
					else
						{
							if(shotsLeft==0) sprite.setFrame(1);
							else sprite.setFrame(0);
						}
					timer --;
					//If tracking object, fly towards object...
					if(lastPos!=null) {
						if(stepX == 0) // get the step of throughout the window
							stepX = lastPos[0]-pos[0];
						// Each tick covers a twelfth of the distance: a target 120 px ahead gives
						// stepX 120 and 10 px per tick, while the shot climbs 4 px for six ticks
						// and then falls.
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
					if(projectileSprite.getFrame()==1)
					projectileSprite.setFrame(2); //display explosion
					timer --;
					//Check if done displaying explosion
					if(timer<0)
					{
						// On the fifth impact shotsLeft reaches 0, so the next shot gets damage 2
						// and frame 1 and the count restarts at 5; the other impacts keep damage
						// 1.
						shotsLeft --;
						//Reset if 5 shots already.
						if(shotsLeft==0)
						{
							//Reset
							damage = 2;
							sprite.setFrame(1);
							projectileSprite.setFrame(1);
							shotsLeft = 5;
						} else 
						{
							damage = 1;
							sprite.setFrame(0);
							projectileSprite.setFrame(0);
						}
						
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
				if(lastPos==null) return;
				super.paintWeapon(g);
			}

			public final void trackTarget(Zombie t) {
				if(t.getLayer()!=layer) return;
				super.trackTarget(t);
			}
			
			public final boolean acceptsUpgrade(int id) {
				if(id==upgrades[0]) return true;
				else return false;
			}
		
			
}

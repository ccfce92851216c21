/*
 * A zombie carrying a ladder. moveStep walks it 2 pixels left at most once every cooldown ms,
 * keeping the ladder 3 pixels to its left while climbing. On the first hit against a plant whose
 * hitFlag is not 1, isHitBy leaves the ladder on that plant and takes the plant's attached
 * position. It then flags the plant and reports no hit; after that, hits are reported as the base
 * class finds them. In EATING it flips frames 0 and 1 every timer ms.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ZombieLadder extends Zombie
{
	private Sprite ladderSprite;
	private boolean climbing = true;
	private int[] ladderPos;
	public int[] grabbedPos;
	
	public ZombieLadder(int x, int y)
	{
		super(x, y);
	}

	protected void init()
	{
		try
		{
			String spriteURL = "/zombie_14.png";
			Image image = Image.createImage(spriteURL);
			sprite = new Sprite(image, 24, 30);
		}
		catch (Exception e) { e.printStackTrace(); }
		
		try
		{
			String spriteURL = "/zombie_14_ladder.png";
			Image image = Image.createImage(spriteURL);
			ladderSprite = new Sprite(image);
		}
		catch (Exception e) { e.printStackTrace(); }
		
		health = 10;
		damage = 1;
		cooldown = 300;
		timer = 600;
		name = "zombie14";
		ladderPos = new int[] {position[0], position[1] + 4};
	}

	protected void update()
	{
		switch(state)
		{
			case EATING:
			{
				long now = System.currentTimeMillis();
				// getDamage shares lastHitTime with this animation, so a call from either one
				// restarts the 600 ms interval for both.
				if (now - lastHitTime > timer)
				{
					int frame = sprite.getFrame();
					if (frame == 0)
						sprite.setFrame(1);
					else if (frame == 1)
						sprite.setFrame(0);
					lastHitTime = now;
				}
				break;
			}
			case DEAD:
			{
				if (burnt == 1)
				{
					if (sprite.getRawFrameCount() != 2)
						loadDeadSprite();
					sprite.setFrame(1);
				}
				else
				{
					// Without a burn, state 5 is set once and the sprite is dropped, so the guard
					// keeps this from repeating.
					if (getState() != 5)
					{
						setState(5);
						sprite = null;
					}
				}
				break;
			}
			case MOVING:
			{
				moveStep();
				break;
			}
			case DEAD_POST:
			{
				if (burnt == 1)
				{
					if (sprite.getRawFrameCount() != 2)
						loadDeadSprite();
					sprite.setFrame(0);
				}
				else
					sprite.setFrame(2);
				break;
			}
			case HURT:
			{
				moveStep();
				break;
			}
		}
	}

	public int getDamage()
	{
		long now = System.currentTimeMillis();
		if (now - lastHitTime > timer)
		{
			lastHitTime = now;
			return damage;
		}
		return 0;
	}

	public void applyEffect(int type)
	{
		cooldown = 800;
		timer = 600;
		slowTime = 55;
	}

	private void moveStep()
	{
		long now = System.currentTimeMillis();
		if (now - lastMoveTime > cooldown)
		{
			int frame = sprite.getFrame();
			if (frame == 0)
				sprite.setFrame(1);
			else if (frame == 1)
				sprite.setFrame(0);
			position[0] -= 2;
			
			if (climbing)
			{
				ladderPos[0] = position[0] - 3;
			}
			
			lastMoveTime = now;
		}
	}
	
	public void paint(Graphics g)
	{
		super.paint(g);
		ladderSprite.setPosition(ladderPos[0], ladderPos[1]);
		ladderSprite.paint(g);
	}

	public boolean isHitBy(Plant plant)
	{
		boolean hit = super.isHitBy(plant);
		if (plant == null)
		{
			if (getState() == 5)
				setState(DEAD);
		}
		// A plant with hitFlag 1 already holds a ladder, so this zombie does not hit it.
		if (!hit || plant.hitFlag == 1)
			return false;
		
		if (hit && climbing)
		{
			// leave the ladder on the plant
			ladderPos[0] = plant.getSprite().getX() + 10;
			// After climbing becomes false, moveStep stops updating ladderPos, so the ladder stays
			// on the plant.
			ladderPos[1] += 2;
			grabbedPos = plant.getAttachedPos();
			// flag so won't trigger again
			plant.hitFlag = 1;
			climbing = false;
			return false;
		}
		else
			return hit;
	}
}

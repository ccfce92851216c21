/*
 * A walker raised by the spawner. walk first plays a rising sequence, then alternates frames 2 and
 * 3. Movement of 2 pixels left happens at most once every cooldown ms, and runs even during the
 * rise because the time check sits outside the active block. Effects do nothing to it.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Walker spawned by ZombieSpawner.
 */
public final class ZombieWalker extends Zombie
{
	private boolean active = true;
	private int countdown = 8;
	
	public ZombieWalker(int x, int y)
	{
		super(x, y);
	}

	protected void init()
	{
		try
		{
			String spriteURL = "/zombie_17.png";
			Image image = Image.createImage(spriteURL);
			sprite = new Sprite(image, 20, 30);
		}
		catch (Exception e) {e.printStackTrace();}
		health = 10;
		damage = 1;
		cooldown = 600;
	}

	protected void update()
	{
		switch(state)
		{
			case EATING:
			{
				// Frames 0 and 1 are left alone, so a walker that starts eating mid-rise stays on
				// its rising frame.
				int frame = sprite.getFrame();
				if (frame == 2)
					sprite.setFrame(3);
				else if (frame == 3)
					sprite.setFrame(2);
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
				break;
			}
			case MOVING:
			{
				walk();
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
				{
					sprite.setFrame(4);
				}
				break;
			}
			case HURT:
			{
				walk();
				break;
			}
		}
	}

	public int getDamage()
	{
		long now = System.currentTimeMillis();
		// lastHitTime is not updated here, so after timer ms every call returns damage.
		if (now - lastHitTime > timer)
		{
			return damage;
		}
		return 0;
	}

	public void applyEffect(int type)
	{
		
	}
	
	private void walk()
	{
		// rising animation before walking
		if (active)
		{
			countdown--;
			// From countdown 8, calls 1 to 4 show frame 0 and calls 5 to 8 show frame 1. Call 9
			// shows frame 2 and ends the rise.
			if (countdown < 0)
			{
				sprite.setFrame(2);
				active = false;
			}
			else if (countdown < 4)
			{
				sprite.setFrame(1);
			}
			else if (countdown < 9)
			{
				sprite.setFrame(0);
			}
		}

		long now = System.currentTimeMillis();
		if (now - lastMoveTime > cooldown)
		{
			int frame = sprite.getFrame();
			if (frame == 2)
				sprite.setFrame(3);
			else if (frame == 3)
				sprite.setFrame(2);
			position[0] -= 2;
			lastMoveTime = now;
		}
	}
}

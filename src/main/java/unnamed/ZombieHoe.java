/*
 * A zombie that starts underground on layer 4, tunnelling left 2 pixels per step with a 20x20
 * sprite until it passes x 0. It then surfaces on layer 1 with a 20x30 sprite and walks right, or
 * left if flipped. march throttles steps by wall-clock time against cooldown: 100 ms underground
 * and 600 ms above. Effect type 1 removes the hoe and clears metal, and if still underground it
 * surfaces mirrored at once. paint draws the hoe only after surfacing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ZombieHoe extends Zombie
{
	private boolean emerging = true;
	private boolean flipped = false;
	
	private Sprite hoeSprite;
	private int frameTimer = 20;

	public ZombieHoe(int x, int y)
	{
		super(x, y);
	}

	protected void init()
	{
		layer = 4;
		try
		{
			String spriteURL = "/zombie_15_under.png";
			Image image = Image.createImage(spriteURL);
			sprite = new Sprite(image, 20, 20);
		}
		catch (Exception e) { e.printStackTrace(); }
		
		try
		{
			String spriteURL = "/zombie_15_hoe.png";
			Image image = Image.createImage(spriteURL);
			hoeSprite = new Sprite(image);
		}
		catch (Exception e) { e.printStackTrace(); }
		
		health = 20;
		damage = 1;
		cooldown = 100;
		timer = 10;
		name = "zombie15";
		metal = true;
	}

	protected void update()
	{
		switch(state)
		{
			case EATING:
			{
				frameTimer--;
				if (frameTimer < 0)
				{
					int frame = sprite.getFrame();
					if (frame == 1)
						sprite.setFrame(3);
					else
						sprite.setFrame(1);
					frameTimer = 20;
				}
				break;
			}
			case DEAD:
				break;
			case MOVING:
			{
				march();
				break;
			}
			case DEAD_POST:
			{
				sprite.setFrame(4);
				break;
			}
			case HURT:
			{
				march();
				break;
			}
		}
	}

	public int getDamage()
	{
		// timer counts 10 down to -1, so damage comes back on every eleventh call and 0 otherwise.
		timer--;
		if (timer < 0)
		{
			timer = 10;
			return damage;
		}
		return 0;
	}

	public void applyEffect(int type)
	{
		if (type == 1)
		{
			// drop the hoe
			if (hoeSprite != null)
			{
				hoeSprite = null;
				setMetal(false);
				// An effect while underground ends emerging early; flipped then makes the surfaced
				// zombie face mirrored and walk left.
				if (emerging)
				{
					emerging = false;
					flipped = true;
				}
			}
		}
		else
		{
			super.applyEffect(type);
		}
	}

	private void march()
	{
		long now = System.currentTimeMillis();
		
		if (now - lastMoveTime > cooldown)
		{
			if (emerging)
			{
				position[0] -= 2;
				// frame 0,1 alternate
				int frame = sprite.getFrame();
				if (frame == 0)
					sprite.setFrame(1);
				else if (frame == 1)
					sprite.setFrame(0);
				
				if (position[0] < 0)
				{
					emerging = false;
				}
			}
			else
			{
				layer = 1;
				// 30px height sprite
				if (sprite.getHeight() != 30)
				{
					try
					{
						String spriteURL = "/zombie_15.png";
						Image image = Image.createImage(spriteURL);
						sprite = new Sprite(image, 20, 30);
						sprite.setFrameSequence(new int[] { 0, 1, 0, 2, 3 });
						cooldown = 600;
						
						if (flipped)
							sprite.setTransform(Sprite.TRANS_MIRROR);
					}
					catch (Exception e) { e.printStackTrace(); }
				}
				// Frame indexes 0 to 3 cycle through the sequence set above, so raw frames run 0,
				// 1, 0, 2.
				int frame = sprite.getFrame();
				frame++;
				if (frame > 3)
					frame = 0;
				
				sprite.setFrame(frame);
				if (flipped)
					position[0] -= 2;
				else
					position[0] += 2;
			}
			lastMoveTime = now;
		}
	}
	
	public void paint(Graphics g)
	{
		super.paint(g);
		if (!emerging)
		{
			// hoe sprite
			if (hoeSprite != null)
			{
				if (sprite.getFrame() == 3)
				{
					hoeSprite.setPosition(position[0] + 10, position[1] + 17);
				}
				else
				{
					hoeSprite.setPosition(position[0] + 15, position[1] + 15);
				}
				hoeSprite.paint(g);
			}
		}
	}

	public boolean isHitBy(Plant plant)
	{
		// While underground, no plant can hit it.
		if (emerging)
			return false;
		
		boolean hit = super.isHitBy(plant);
		return hit;
	}
}

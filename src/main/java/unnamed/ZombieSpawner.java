/*
 * A zombie that raises walkers around its lane. While any of the five slots checked by
 * lawn.getZombie(i, 0, 0) holds a zombie, it only walks one pixel left per cooldown ms, with
 * frames 0, 1, 0, 2. Otherwise it animates on every sixth call, mirroring the sprite each time. On
 * every seventh such step it places a ZombieWalker in its lane and in each neighbouring row that
 * falls within 0 to 4. setLawn must be called before it moves, and setLane chooses the row.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import plants.Battlefield;

public final class ZombieSpawner extends Zombie
{
	private boolean mirrored = true;
	private int stepTimer = 5;
	private int spawnTimer = 6;
	// lane the walkers are spawned around
	private int lane;
	private Battlefield lawn;
	public void setLawn(Battlefield lawn)
	{
		this.lawn = lawn;
		}
	
	public ZombieSpawner(int x, int y)
	{
		super(x, y);
		}

	protected void init()
	{
		try
		{
			String spriteURL = "/zombie_16.png";
			Image image = Image.createImage(spriteURL);
			sprite = new Sprite(image, 20, 30);
			}
		catch (Exception e) {e.printStackTrace();}
		health = 200;
		damage = 2;
		cooldown = 600;
		}

	protected void update()
	{
		switch(state)
		{
			case EATING:
			{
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
				advanceAndSpawn();
				break;
				}
			case DEAD_POST:
			{
				if (burnt == 1)
				{
					if (sprite.getRawFrameCount() != 2)
						loadDeadSprite();
					sprite.setFrame(0);
					return;
					}
				sprite.setFrame(5);
				break;
				}
			case HURT:
			{
				advanceAndSpawn();
				break;
				}
			}
		}

	public int getDamage()
	{
		long now = System.currentTimeMillis();
		// lastHitTime is not updated here, so once timer ms have passed every call returns damage.
		if (now - lastHitTime > timer)
		{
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
	
	private void advanceAndSpawn()
	{
		boolean block = false;
		for (int i = 0; i < 5; i++)
		{
			if (lawn.getZombie(i, 0, 0) != null)
			{
				block = true;
				break;
				}
			}
		if (block)
		{
			long now = System.currentTimeMillis();
			if (now - lastMoveTime > cooldown)
			{
				int frame = sprite.getFrame();
				if (frame == 0)
				{
					// From frame 0 the next frame alternates between 1 and 2, giving the cycle 0,
					// 1, 0, 2.
					if (mirrored)
					{
						frame = 1;
						mirrored = false;
						}
					else
					{
						frame = 2;
						mirrored = true;
						}
					}
				else if (frame == 1)
				{
					frame = 0;
					}
				else if (frame == 2)
				{
					frame = 0;
					}
				sprite.setFrame(frame);
				position[0]--;
				lastMoveTime = now;
				}
			return;
			}
		
		stepTimer--;
		if (stepTimer < 0)
		{
			int frame = sprite.getFrame();
			// Any frame up to 3 becomes 4, while frames 4 and above are kept.
			if (frame < 3)
				frame = 4;
			else if (frame == 3)
				frame = 4;
			
			if (mirrored)
			{
				sprite.setTransform(Sprite.TRANS_MIRROR);
				mirrored = false;
				}
			else
			{
				sprite.setTransform(Sprite.TRANS_NONE);
				mirrored = true;
				}
			
			sprite.setFrame(frame);
			stepTimer = 5;
			
			// stepTimer fires every sixth call and spawnTimer every seventh step, so walkers
			// appear about every 42 calls.
			spawnTimer--;
			if (spawnTimer < 0)
			{
				int row = 0;
				// spawn up to 3 walkers
				if ((row = lane - 1) >= 0)
				{
					// The walker above is placed 25 pixels up, the one in the lane 25 pixels left,
					// and the one below 25 pixels down.
					Zombie z = new ZombieWalker(position[0], position[1] - 25);
					lawn.setZombie(row, 0, 0, z);
					}
				row = lane;
				{
					Zombie z = new ZombieWalker(position[0] - 25, position[1]);
					lawn.setZombie(row, 0, 0, z);
					}
				if ((row = lane + 1) < 5)
				{
					Zombie z = new ZombieWalker(position[0], position[1] + 25);
					lawn.setZombie(row, 0, 0, z);
					}
				
				spawnTimer = 6; 
				sprite.setFrame(0);
				}
			}
		}
	
	public void setLane(int row)
	{
		lane = row;
		}
	}

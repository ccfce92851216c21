/*
 * A zombie that lobs a ball while EATING and otherwise walks left one pixel every fourth update.
 * In EATING, timer alternates two phases. The throw phase (frame 1, 20 ticks, damage 0) measures
 * the distance to targetCell via Battlefield.cellPosition. The reload phase (frame 0, 2 ticks,
 * damage 1) follows it. paint draws the ball resting beside the zombie on reload and along an arc
 * during the throw. isHitBy always returns false, so no plant hits it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import plants.Battlefield;

/**
 * Zombie that throws a ball at the plants.
 */
public final class ZombieCatapult extends Zombie
{
	private Sprite ballSprite;
	private int throwDistance = -1;
	private int[] ballPos;
	
	public ZombieCatapult(int x, int y)
	{
		super(x, y);
	}
	
	protected void init()
	{
		// load sprites
		try
		{
			String spriteURL = "/zombie_12.png";
			Image image = Image.createImage(spriteURL);
			sprite = new Sprite(image, 40, 40);
		}
		catch (Exception e) { e.printStackTrace(); }
		
		try
		{
			String spriteURL = "/zombie_12_ball.png";
			Image image = Image.createImage(spriteURL);
			ballSprite = new Sprite(image);
		}
		catch (Exception e) { e.printStackTrace(); }
		
		health = 500;
		damage = 1;
		timer = 0;
		cooldown = 3;
		name = "zombie12";
		position[0] += 4;
		position[1] -= 15;
		// The ball starts 10 pixels right of and below the already shifted position.
		ballPos = new int[] {position[0] + 10, position[1] + 10};
		setDying(true);
	}
	
	protected void update()
	{
		switch(state)
		{
			case EATING:
			{
				timer--;
				if (timer < 0)
				{
					// frame 0 -> 1: the ball is thrown
					int frame = sprite.getFrame();
					if (frame == 0)
					{
						sprite.setFrame(1);
						damage = 0;
						timer = 20;
						ballPos[0] = position[0] + 10;
						ballPos[1] = position[1] + 10;
						
						int lane = targetCell[1];
						int lastX = targetCell[0];
						int[] landPoint = Battlefield.cellPosition(lastX, lane);
						// throwDistance is how far left of the zombie the landing cell lies. For
						// example, position 200 and cell x 120 give 80.
						throwDistance = position[0] - landPoint[0];
					}
					// frame 1 -> 0: the next ball is loaded
					else if (frame == 1)
					{
						sprite.setFrame(0);
						damage = 1;
						timer = 2;
						ballPos[0] = position[0] + 30;
						ballPos[1] = position[1] + 20;
					}
				}
				break;
			}
			case DEAD:
				break;
			case MOVING:
			{
				moveStep();
				break;
			}
			case DEAD_POST:
			{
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
		return damage;
	}

	public void applyEffect(int type)
	{
		timer = 15;
		slowTime = 55;
	}

	private void moveStep()
	{
		// cooldown runs 3, 2, 1, 0, -1 before resetting, so the zombie moves one pixel every
		// fourth call.
		cooldown--;
		if (cooldown < 0)
		{
			position[0]--;
			cooldown = 3;
		}
	}

	public boolean isHitBy(Plant plant)
	{
		// immune to all plants
		return false;
	}
	
	public void paint(Graphics g)
	{
		super.paint(g);
		System.out.println(throwDistance);
		if (state == EATING)
		{
			if (sprite.getFrame() != 1)
			{
				ballSprite.setPosition(ballPos[0], ballPos[1]);
				ballSprite.paint(g);
			}
			else
			{
				// factor grows from 0 toward 20 as timer falls. With throwDistance 80, mod is 4,
				// so dx reaches 80 at timer 0. The integer division drops any remainder below 20.
				int factor = 20 - timer;
				int mod = throwDistance / 20;
				int dx = mod * factor;
				int dy = 0;
				// the ball rises first, then falls
				if (timer > 7)
					dy = ballPos[1] -= 3;
				else
					dy = ballPos[1] += 3;
				ballSprite.setPosition(ballPos[0] - dx, dy);
				ballSprite.paint(g);
			}
		}
		
	}
}

/*
 * A slow, heavy zombie that steps 3 px left once per cooldown interval and, while eating,
 * alternates two attack frames, landing a 200-point hit each time the second frame ends.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GiantZombie extends Zombie
{

	public GiantZombie (int x, int y)
	{
		super(x, y);
	}

	@Override
	protected final void init() {
		try {
			Image img = Image.createImage("/zombie_13.png");
			sprite = new Sprite(img, 40, 50);
		}
		catch (Exception e) {
			e.printStackTrace();
		} 

		health = 800;
		damage = 0;
		this.cooldown = 1000;
		timer = 5;
		// Raises the 50 px tall sprite by 20 px; position already exists because Zombie's
		// constructor sets it before calling init.
		position[1] -= 20;
	}

	@Override
	protected final void update() 
	{
		switch(state)
		{
			case MOVING:
				walk();
				break;
				
			case EATING:
				int frame = sprite.getFrame();
				if ( frame < 2)
					sprite.setFrame(2);
				// Each attack frame lasts six updates: timer runs from 5 down to -1 before the
				// frame changes.
				timer--;
				if (timer < 0)
				{
					frame = sprite.getFrame();
					if (frame == 3){
						sprite.setFrame(0);
						// damage stays 200 through the later eating ticks until walk resets it to
						// 0.
						damage = 200;
					}
					else if (frame == 2){
						position[0] -= 3;
						sprite.setFrame(3);
					}					
					timer = 5;
				}
				break;
				
			case HURT:
				walk();
				break;
				
			case DEAD:
				break;
				
			case DEAD_POST:
				sprite.setFrame(4);
				break;
		}
		
	}

	@Override
	public final void applyEffect(int level)
	{
		cooldown = 2000;
		timer = 10;
		slowTime = 55;
	}
	
	/**
	 * Unlike Zombie.getDamage, this returns damage without any wait since the last hit.
	 */
	public final int getDamage()
	{
		return damage;
	}
	
	private void walk()
	{
		if (sprite.getFrame() > 1){
			sprite.setFrame(0);
		}
		damage = 0;
		long time = System.currentTimeMillis();
		
		//check the elapsed time between this move and the last one
		//if the elapsed time is long enough, perform a move
		if (time - lastMoveTime > cooldown)
		{
			int frame = sprite.getFrame();
			if (frame == 0)
				sprite.setFrame(1);
			else if (frame == 1)
				sprite.setFrame(0);
			position[0] -= 3;
			lastMoveTime = time;
			
		}
	}
}

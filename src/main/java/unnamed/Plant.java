/*
 * Base for every plant. The constructor stores position and type, then calls the subclass init,
 * which fills in stats and sprites. Each frame, render calls update and then draws the body sprite
 * at (x, y). paintWeapon draws the projectile at pos, and isHitting tests that projectile against
 * a zombie on the same layer. takeDamage lowers health and sets state 3. Subclasses write the
 * protected fields directly from init and update.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public abstract class Plant
{
	private int state = 0;
	
	protected int mode = 0;
	
	protected int width = 25;
	protected int height = 25;
	
	protected Sprite sprite;
	protected Sprite projectileSprite;
	protected int cooldown;
	protected int[] pos;
	protected int lastTime;
	protected int timer;
	
	protected int range = 240;
	protected int damage;
	protected int health;
	protected int x;
	protected int y;
	protected int attackType;
	protected int layer = 1;
	protected String name;
	
	protected int[] lastPos; 					// Track targets' last seen location
	protected int[] upgrades; 				// plants that can be planted onto this one
	
	public int hitFlag = 0; 					// set by attached zombie
	private int[] attachedPos;					// stores pos of attached zombie
	
	private boolean alive = true;
	
	public int type;
	
	public Plant(int type, int x, int y)
	{
		this.x = x;
		this.y = y;
		// pos copies the constructor's x and y, so later changes to x do not move where the base
		// paintWeapon draws.
		pos = new int[] {this.x, this.y};
		this.type = type;
		// init runs inside this constructor, before subclass field initializers, so init may only
		// rely on fields declared here.
		init();
	}
	
	protected abstract void init();
	public abstract void update();
	
	public void render(Graphics g)
	{
		// update runs before drawing so the sprite reflects this frame's changes.
		update();
		if (sprite != null)
		{
			sprite.setPosition(x, y);
			sprite.paint(g);
		}
	}
	
	public void paintWeapon(Graphics g)
	{
		if (projectileSprite != null)
		{
			projectileSprite.setPosition(pos[0], pos[1]);
			projectileSprite.paint(g);
		}
	}
	
	public final void setState(int state)
	{
		this.state = state;
	}
	public final void setMode(int mode)
	{
		this.mode = mode;
	}
	public final Sprite getProjectile()
	{
		return projectileSprite;
	}
	public final Sprite getSprite()
	{
		return sprite;
	}
	public final int getDamage()
	{
		return damage;
	}
	public final int getState()
	{
		return state;
	}
	public final int getMode()
	{
		return mode;
	}
	
	public final int takeDamage(int damage)
	{
		// Health can go negative, and the remaining value is returned; for example, 5 - 100 gives
		// -95.
		health -= damage;
		setState(3);
		return health;
	}
	
	public void trackTarget(Zombie target)
	{
		if (target != null)
		{
			// remember the target's last known position
			lastPos = new int[] {target.getSprite().getX(), target.getSprite().getY()};
		}
		else
		{
			lastPos = null;
		}
	}
	
	public boolean acceptsUpgrade(int id)
	{
		// A null upgrades array accepts nothing; otherwise this is a linear search for id.
		if (upgrades == null)
			return false;
		for (int i = 0; i < upgrades.length; i++)
		{
			if (upgrades[i] == id)
				return true;
		}
		return false;
	}

	public final String getName()
	{
		return name;
	}
	
	public final int getAttackType()
	{
		return attackType;
	}
	
	/**
	 * check if plant attack is colliding on target
	 */
	public boolean isHitting(Zombie target)
	{
		if (target == null)
			return false;
		boolean hit = false;
		if (projectileSprite == null || target.getSprite() == null)
			return false;
		// Plants and zombies on different layers never collide, e.g. a layer-4 zombie against a
		// layer-1 plant.
		if (layer != target.getLayer())
			return false;
			
		// With pixelLevel false, this compares the bounding rectangles of the projectile and the
		// zombie's current sprite.
		hit = projectileSprite.collidesWith(target.getSprite(), false);
		
		return hit;
	}
	
	public final int getLayer()
	{
		return layer;
	}
	
	public final int[] getAttachedPos()
	{
		return attachedPos;
	}
	public final void setAttachedPos(int[] pos)
	{
		attachedPos = pos;
	}
	
	public final boolean isAlive()
	{
		return alive;
	}
	public final void kill(boolean alive)
	{
		this.alive = false;
	}

	public final int[] getLastPos()
	{
		return lastPos;
	}
	public final void setLastPos(int[] lastPos)
	{
		this.lastPos = lastPos;
	}
}

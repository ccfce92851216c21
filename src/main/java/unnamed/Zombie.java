package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public abstract class Zombie
{
	/**
	 * State values. die and stop pick between DEAD_POST and DEAD.
	 */
	public static final int MOVING = 0;
	public static final int EATING = 1;
	public static final int DEAD = 2;
	public static final int HURT = 3;
	public static final int DEAD_POST = 4;
	
	protected int state = 0;
	protected int layer = 1;
	protected boolean metal = false;
	private boolean dying = false;
	
	protected Sprite sprite;
	
	protected int cooldown = 600;
	
	protected int [] position; //x-y coordinates of the zombie
	
	protected long lastMoveTime = 0;
	protected long lastHitTime = 0;
	
	protected int health;
	protected int damage; //damage dealt to plants.
	protected int timer = 300; // time before zombie is can deal damage again
	protected int lives = 20;
	protected int slowTime = 15;
		
	protected String name;
	
	public int [] targetCell;
	
	protected int burnt = 0;
	
	public Zombie(int x, int y)
	{
		position = new int[] {x, y};
		targetCell = new int[2]; //column-row of the plant being eaten
		// init runs here, before any subclass field initializers. A subclass field with an
		// initializer would overwrite what init set.
		init();
	}
	
	/**
	 * Loads sprites to be used on death.
	 */
	protected final void loadDeadSprite() {
		try {
			Image deadImg = Image.createImage("/zombie_boom_dead.png");
			sprite = new Sprite(deadImg, 20, 30);	
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	protected abstract void init();
	
	protected abstract void update();
	
	/**
	 * Call this to run animation update...
	 * @param g
	 */
	public void paint(Graphics g)
	{
		// Logic advances once per paint, so update speed follows the paint rate.
		update();
		if (sprite != null)
		{
			sprite.setPosition(position[0], position[1]);
			sprite.paint(g);
		}
	}
	
	/**
	 * Retrieve the current attack damage, or 0 while still waiting since the last hit
	 * @return
	 */
	public int getDamage()
	{
		long time = System.currentTimeMillis();
		// timer is a gap in milliseconds since lastHitTime. It is 300 by default and 600 once
		// slowed.
		if ((time - lastHitTime > timer))
			{
			return damage;
			}
		else return 0;
	}
	
	public final void setState(int state)
	{
		this.state = state;
	}
	
	public final Sprite getSprite()
	{
		return sprite;
	}
	
	/**
	 * Marks the zombie as burnt, 1 shows the burnt dead sprite
	 * @param t
	 */
	public final void setBurnt(int t){
		burnt = t;
	}
	
	/**
	 * Lowers zombie health
	 * @param inflictedDamage
	 */
	public void takeDamage(int inflictedDamage) 
	{
		// Any hit, even for zero damage, switches to HURT.
		state = HURT;
		this.health -= inflictedDamage;
		if (health <= 0) die();
	}
	
	/**
	 * Applies a plant's effect: 0 slows the zombie, 1 is the magnet's pull
	 * @param level Effect level (only 0 slows the zombie here)
	 */
	public void applyEffect(int level)
	{
		if(level==0)
		{
			// Slowing doubles the move interval from 600 to 1200 ms and the hit gap from 300 to
			// 600 ms.
			cooldown = 1200;
			timer = 600;
			slowTime = 55;
			// Frame 7 is set only on sprites with more than 7 frames.
			if(sprite.getRawFrameCount()>7)
			sprite.setFrame(7);
		}
	}
	/**
	 * Moves to the post-hit state, if no more lives - dead state
	 */
	public final void die()
	{
		// Each call spends one life. Only after 20 calls does the state stay DEAD. Until then it
		// is DEAD_POST.
		state = DEAD_POST;
		lives --;
		if (lives <=0)
		{
			state = DEAD;
		}
	}
	
	/**
	 * Calling this will immediately stop zombie
	 */
	public final void stop()
	{
		state = DEAD;
	}
	
	public final int getState()
	{
		return state;
	}
	
	public final int getHealth()
	{
		return health;
	}
	
	public final String getName()
	{
		return name;
	}
	
	public boolean isHitBy(Plant p)
	{
		//Check validity of inputs
		if(p==null) return false;
		// hitFlag 1 means this plant's hit was already counted.
		if(p.hitFlag==1) return false; //Flag already been accounted for...
		if(p.getSprite()==null||sprite==null) return false;
		//Compare layers
		if(p.getLayer()!=layer) return false;
		//Compare collision bounds
		if(p.getSprite().collidesWith(sprite, false))
		{
			return true;
		}
		else return false;
	}
	
	public final int getLayer()
	{
		return layer;
	}
	
	public final boolean hasMetal()
	{
		return metal;
	}
	
	public final void setMetal(boolean t)
	{
		metal = false; //Once taken off, the metal stays off
	}
	
	public final boolean getDying()
	{
		return dying;
	}
	
	public final void setDying(boolean t)
	{
		dying = t;
	}
	
	

}

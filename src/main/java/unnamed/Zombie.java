package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public abstract class Zombie
{
	public static final int MOVING = 0;
	public static final int DYING = 1;
	public static final int DEAD = 2;
	public static final int SWITCHING_ROW = 3;
	public static final int DEAD_POST = 4;
	
	protected int state = 0;
	protected int lane = 1;
	protected boolean frozen = false;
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
	protected int reach = 15;
		
	protected String name;
	
	public int [] buffer;
	
	protected int row = 0;
	
	public Zombie(int x, int y)
	{
		position = new int[] {x, y};
		buffer = new int[2]; //x-y coordinates
		init();
	}
	
	/**
	 * Loads sprites to be used on death.
	 */
	protected final void loadDeadSprite() {
		try {
			Image fbxImage = Image.createImage("/zombie_boom_dead.png");
			sprite = new Sprite(fbxImage, 20, 30);	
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
	 * Change the zombie's row
	 * @param t
	 */
	public final void setRow(int t){
		row = t;
	}
	
	/**
	 * Lowers zombie health
	 * @param inflictedDamage
	 */
	public void takeDamage(int inflictedDamage) 
	{
		state = SWITCHING_ROW;
		this.health -= inflictedDamage;
		if (health <= 0) die();
	}
	
	/**
	 * Calling this will trigger the special sequence
	 * @param level Effect level (only 0 slows the zombie here)
	 */
	public void enrage(int level)
	{
		if(level==0)
		{
			cooldown = 1200;
			timer = 600;
			reach = 55;
			if(sprite.getRawFrameCount()>7)
			sprite.setFrame(7);
		}
	}
	/**
	 * Moves to the post-hit state, if no more lives - dead state
	 */
	public final void die()
	{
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
		if(p.hitFlag==1) return false; //Flag already been accounted for...
		if(p.getSprite()==null||sprite==null) return false;
		//Compare lanes
		if(p.getTeam()!=lane) return false;
		//Compare collision bounds
		if(p.getSprite().collidesWith(sprite, false))
		{
			return true;
		}
		else return false;
	}
	
	public final int getLane()
	{
		return lane;
	}
	
	public final boolean getFrozen()
	{
		return frozen;
	}
	
	public final void setFrozen(boolean t)
	{
		frozen = false; //Immunity to froze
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

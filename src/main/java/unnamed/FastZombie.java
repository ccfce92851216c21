package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Large zombie that keeps walking until its health
 * drops below 10, then falls over.
 */
public final class FastZombie extends Zombie {

	public FastZombie(int x, int y) {
		super(x, y);
	}

	@Override
	protected final void init() {
		try {
			// Create sprite to sprite sheet
			sprite = new Sprite(Image.createImage("/zombie_08.png"), 40, 40);
		} catch (Exception e) {
			e.printStackTrace();
		}
		health = 200;
		damage = 200;
		cooldown = 600;
		setDying(true);
	}

	@Override
	protected final void update() {
		// It keeps stepping 4 px while eating or hurt. Below 10 health it shows the fallen frame
		// and stops moving.
		switch (state) {
			case MOVING: 
			case EATING: 
			case HURT: {
				long millis = System.currentTimeMillis();
				if ((millis - lastMoveTime) > cooldown) {
					if (health < 10) { // Fall down
						sprite.setFrame(1);
					} else {
						sprite.setFrame(0);
						position[0] -= 4;
					}
					lastMoveTime = millis;
				} 
			} break;
			case DEAD: {
			} break;
			case DEAD_POST: {
				// Really die
				sprite.setFrame(2);
			} break;
		}
	}
	
	/**
	 * Effects of any level are ignored.
	 */
	public final void applyEffect(int lvl) {
		// Do nothing
	}
}

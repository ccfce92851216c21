/*
 * Extends BasicZombie with a metal door: 60 health and a 20x20 door overlay drawn 10 px below its
 * top while the door is held.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class DoorZombie extends BasicZombie {

	private Sprite door;
	
	public DoorZombie(int x, int y) {
		super(x, y);
	}

	@Override
	protected final void init() {
		super.init();
		try {
			// Create sprite to sprite sheet
			door = new Sprite(Image.createImage("/zombie_door.png"), 20, 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
		door.setFrame(0);
		health = 60;
		metal = true;
	}
	
	/**
	 * Level 1 removes the door once, clears metal and caps health at 10, so 45 becomes 10 but 7
	 * stays 7. Later level-1 calls change nothing. Other levels go to the inherited effect.
	 */
	public final void applyEffect(int lvl) {
		if (lvl == 1) {
			if (door != null) {
				door = null;
				setMetal(false);
				if (health > 10) {
					health = 10;
				}
			}
		} else {
			super.applyEffect(lvl);
		}
	}
	
	public final void paint(Graphics g) {
		super.paint(g);
		if (door == null) {
			return;
		}
		door.setPosition(position[0], position[1] + 10);
		door.paint(g);
	}
	
}

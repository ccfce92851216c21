/*
 * Extends BasicZombie with a metal helmet: 40 health and a 10x10 helmet overlay drawn on the head
 * until a level-1 effect knocks it off.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class HelmetZombie extends BasicZombie {

	private Sprite helmet;
	
	public HelmetZombie(int x, int y) {
		super(x, y);
	}

	@Override
	protected final void init() {
		super.init();
		try {
			// Create sprite to sprite sheet
			helmet = new Sprite(Image.createImage("/zombie_hat.png"), 10, 10);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The helmet is frame 1 of the same hat sheet whose frame 0 is CapZombie's cap.
		helmet.setFrame(1);
		health = 40;
		metal = true;
	}
	
	/**
	 * Level 1 removes the helmet once, clears metal and caps health at 10, so 35 becomes 10 while
	 * 6 stays 6. Other levels use the inherited effect.
	 */
	public final void applyEffect(int lvl) {
		if (lvl == 1) {
			if (helmet != null) {
				helmet = null;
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
		if (helmet == null) {
			return;
		}
		// Each offset sits one pixel right and one pixel down from CapZombie's offset for the same
		// frame. Frames outside these cases draw no helmet.
		switch (sprite.getFrame()) {
			case 0:
			case 7: {
				helmet.setPosition(position[0] + 3, position[1] + 2);
				helmet.paint(g);
			} break;
			case 1:
			case 8: {
				helmet.setPosition(position[0] + 1, position[1] + 3);
				helmet.paint(g);
			} break;
			case 2:
			case 3:
			case 9:
			case 10: {
				helmet.setPosition(position[0] + 3, position[1] + 3);
				helmet.paint(g);	
			} break;
		}
		
	}
	
}

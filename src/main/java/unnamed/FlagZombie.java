/*
 * Extends BasicZombie with 10 health and draws a 10x20 flag after its body.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class FlagZombie extends BasicZombie {

	private Sprite flag;
	
	public FlagZombie(int x, int y) {
		super(x, y);
	}

	@Override
	protected final void init() {
		super.init();
		try {
			// Create sprite to sprite sheet
			flag = new Sprite(Image.createImage("/zombie_flag.png"), 10, 20);
		} catch (Exception e) {
			e.printStackTrace();
		}

		health = 10;
	}
	
	public final void paint(Graphics g) {
		super.paint(g);
		int frame = sprite.getFrame();
		// The flag is drawn 3 or 4 px left of the body on walking frames 0 and 1 only. Eating and
		// dead frames show no flag.
		if (frame == 0) {
			flag.setPosition(position[0] - 3, position[1] + 1);
			flag.paint(g);
			return;
		}
		if (frame == 1) {
			flag.setPosition(position[0] - 4, position[1] + 2);
			flag.paint(g);
			return;
		}
	}
}

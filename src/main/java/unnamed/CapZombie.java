/*
 * Behaves exactly like BasicZombie, but draws a 10x10 cap (frame 0 of the hat sheet) over its head
 * after the body.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class CapZombie extends BasicZombie {

	private Sprite cap;
	
	public CapZombie(int x, int y) {
		super(x, y);
	}

	@Override
	protected final void init() {
		super.init();
		try {
			// Create sprite to sprite sheet
			cap = new Sprite(Image.createImage("/zombie_hat.png"), 10, 10);
		} catch (Exception e) {
			e.printStackTrace();
		}
		cap.setFrame(0);
		health = 20;	
	}
	
	public final void paint(Graphics g) {
		super.paint(g);
		// The offsets follow the head on walking frames (0/1, 7/8) and eating frames (2/3, 9/10).
		// Any other frame, such as the dead frames, gets no cap.
		switch (sprite.getFrame()) {
			case 0:
			case 7: {
				cap.setPosition(position[0] + 2, position[1] + 1);
				cap.paint(g);
			} break;
			case 1:
			case 8: {
				cap.setPosition(position[0], position[1] + 2);
				cap.paint(g);
			} break;
			case 2:
			case 3:
			case 9:
			case 10: {
				cap.setPosition(position[0] + 2, position[1] + 2);
				cap.paint(g);	
			} break;
		}
		
	}
	
}

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A picture at full size from its top-left corner. The arrow keys and drags move it, never past
 * its edges; fire or a tap returns to the gallery it came from.
 */
final class PictureScreen extends Container {
	private final Container gallery;
	private final Bitmap picture;
	private int left;
	private int top;

	PictureScreen(Container gallery, Bitmap picture) {
		this.gallery = gallery;
		this.picture = picture;
		// Being focusable, the screen focuses itself on activation, so fire clicks it.
		setFocusable(true);
	}

	void keyPressed(int action) {
		if (action == Canvas.FIRE) {
			super.keyPressed(action);
		} else {
			// Each arrow moves the view by SCROLL_STEP, like a drag in the opposite direction.
			drag(this, action == Canvas.LEFT ? SCROLL_STEP : action == Canvas.RIGHT ? -SCROLL_STEP : 0,
					action == Canvas.UP ? SCROLL_STEP : action == Canvas.DOWN ? -SCROLL_STEP : 0);
		}
	}

	void drag(Widget from, int dx, int dy) {
		// For example, a 400-wide picture on a 240-wide screen gives left 0 to 160. A smaller
		// picture stays at 0.
		this.left = Math.max(0, Math.min(this.left - dx, this.picture.getWidth() - this.width));
		this.top = Math.max(0, Math.min(this.top - dy, this.picture.getHeight() - this.height));
	}

	void press() {
		this.gallery.show();
	}

	void paintContent(Graphics g) {
		// The background is drawn first so the picture lies over it.
		super.paintContent(g);
		g.drawImage(this.picture.image, -this.left, -this.top, Graphics.TOP | Graphics.LEFT);
	}
}

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Base of everything drawn: bounds inside its parent, a look, a preferred size and focus. A width
 * or height set by a caller is the preferred size that the layout gives it.
 */
public class Widget {
	/**
	 * One font for both measuring and drawing, so measured sizes match the painted text.
	 */
	static final Font FONT = Font.getDefaultFont();
	static final int FOCUS_COLOR = 0x66ccff;
	int x;
	int y;
	int width;
	int height;
	Container parent;
	/**
	 * -1 means unset: the size is then measured from the content plus padding.
	 */
	private int preferredWidth = -1;
	private int preferredHeight = -1;
	private boolean focusable;
	private final Look look = new Look();

	public Look getLook() {
		return this.look;
	}

	public void setWidth(int width) {
		this.preferredWidth = width;
	}

	public void setHeight(int height) {
		this.preferredHeight = height;
	}

	/**
	 * The laid-out width, or the preferred one before the first layout.
	 */
	public int getWidth() {
		// A width of 0 counts as not laid out yet.
		return this.width > 0 ? this.width : preferredWidth();
	}

	public int getHeight() {
		return this.height > 0 ? this.height : preferredHeight(getWidth());
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	final boolean isFocusable() {
		return this.focusable;
	}

	int preferredWidth() {
		// A set width already includes the padding; a measured one gets it added on both sides,
		// e.g. content 50 and padding 4 give 58.
		return this.preferredWidth >= 0 ? this.preferredWidth : measureWidth() + 2 * this.look.padding;
	}

	int preferredHeight(int width) {
		return this.preferredHeight >= 0 ? this.preferredHeight
				: measureHeight(width - 2 * this.look.padding) + 2 * this.look.padding;
	}

	/**
	 * Size of the content inside the padding.
	 */
	int measureWidth() {
		return 0;
	}

	int measureHeight(int width) {
		return 0;
	}

	final void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	void layout() {
	}

	/**
	 * Adds the focusable widgets, in the order they are drawn.
	 */
	void collectFocusable(Vector widgets) {
		if (this.focusable) {
			widgets.addElement(this);
		}
	}

	/**
	 * The deepest widget at a point given in this widget's coordinates.
	 */
	Widget widgetAt(int x, int y) {
		return this;
	}

	/**
	 * Fire on the focused widget, or a tap on it.
	 */
	void press() {
	}

	final Container root() {
		Widget widget = this;
		while (widget.parent != null) {
			widget = widget.parent;
		}
		// The topmost ancestor must be a Container, otherwise this cast throws ClassCastException.
		return (Container) widget;
	}

	/**
	 * Paints at the origin of g, already translated and clipped to this widget.
	 */
	final void paint(Graphics g) {
		// Content first, then the border, then the focus ring, so each draws over the one before.
		paintContent(g);
		if (this.look.style != null) {
			this.look.style.paint(g, this.width, this.height);
		}
		// Only a widget inside a container shows focus; the ring is two pixels thick, inside its
		// bounds.
		if (this.parent != null && root().focus == this) {
			g.setColor(FOCUS_COLOR);
			g.drawRect(0, 0, this.width - 1, this.height - 1);
			g.drawRect(1, 1, this.width - 3, this.height - 3);
		}
	}

	void paintContent(Graphics g) {
	}

	/**
	 * Where a block of the given size starts along an edge: 0 or 1 at the start, 2 or 3 at the
	 * end, 4 in the centre.
	 */
	static int align(int alignment, int size, int block, int padding) {
		if (alignment <= 1) {
			return padding;
		}
		// Size 100, block 30, padding 4: start gives 4, end 66, centre 35; the centre ignores
		// padding.
		return alignment <= 3 ? size - padding - block : (size - block) / 2;
	}
}

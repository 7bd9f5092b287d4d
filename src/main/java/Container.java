import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen, or a panel inside one: a title bar, children placed by its layout (stacked unless set)
 * and commands. A screen, or a panel marked scrollable, scrolls when its children are taller than
 * it is. A screen is built with the display's size.
 */
public class Container extends Widget {
	static final int SCROLL_STEP = 16;
	static final int TITLE_COLOR = 0x1c3f94;
	final Vector children = new Vector();
	final Hashtable places = new Hashtable();
	final Vector commands = new Vector();
	private Columns layout = new Columns(2);
	private String title;
	private boolean cyclicFocus = true;
	private boolean scrollable;
	private MenuItem selectedItem;
	int scrollY;
	int offset;
	int background = 0x000000;
	Widget focus;
	ActionListener listener;
	Transition showTransition;
	Transition hideTransition;

	public Container() {
		// A Container can only be built after AppController has given AppContext its canvas.
		this.width = AppContext.getInstance().getScreenWidth();
		this.height = AppContext.getInstance().getScreenHeight();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void add(Widget widget) {
		this.children.addElement(widget);
		widget.parent = this;
	}

	/**
	 * Adds a child under a place that the layout reads, such as EdgeLayout's "North".
	 */
	public void addAt(Object place, Widget widget) {
		add(widget);
		// The place is keyed by the child itself, so each child has one place.
		this.places.put(widget, place);
	}

	public void setLayout(Columns layout) {
		this.layout = layout;
	}

	public void setCyclicFocus(boolean cyclicFocus) {
		this.cyclicFocus = cyclicFocus;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	public void addCommand(MenuItem item) {
		this.commands.addElement(item);
	}

	public void setCommandListener(ActionListener listener) {
		this.listener = listener;
	}

	public void setHideTransition(Transition transition) {
		this.hideTransition = transition;
	}

	public void show() {
		AppContext.getInstance().show(this);
	}

	/**
	 * The command last chosen on this screen.
	 */
	MenuItem getSelectedItem() {
		return this.selectedItem;
	}

	void setSelectedItem(MenuItem item) {
		this.selectedItem = item;
	}

	final Widget child(int index) {
		return (Widget) this.children.elementAt(index);
	}

	int titleHeight() {
		return this.title == null ? 0 : FONT.getHeight() + 4;
	}

	int measureWidth() {
		return this.layout.measureWidth(this);
	}

	int measureHeight(int width) {
		return titleHeight() + this.layout.measureHeight(this, width);
	}

	void layout() {
		this.layout.arrange(this);
		for (int i = 0; i < this.children.size(); i++) {
			child(i).layout();
		}
		// Re-clamps the scroll after layout, since the children may have shrunk.
		scrollTo(this.scrollY);
	}

	final boolean scrolls() {
		// A screen has no parent, so it always scrolls.
		return this.scrollable || this.parent == null;
	}

	/**
	 * Clamps to the laid-out children and tells whether the position moved.
	 */
	final boolean scrollTo(int position) {
		int bottom = 0;
		for (int i = 0; i < this.children.size(); i++) {
			bottom = Math.max(bottom, child(i).y + child(i).height);
		}
		int previous = this.scrollY;
		// The range is 0 to the lowest child's bottom plus padding minus this height. Content that
		// fits keeps 0.
		this.scrollY = Math.max(0, Math.min(position, bottom + getLook().padding - this.height));
		return this.scrollY != previous;
	}

	/**
	 * Scrolls the nearest container around the widget that can still move that way.
	 */
	final boolean scroll(Widget from, int dy) {
		// Starts at the widget itself if it is a container, otherwise at its parent; with no
		// widget it starts here.
		Container container = from == null ? this : from instanceof Container ? (Container) from : from.parent;
		for (; container != null; container = container.parent) {
			if (container.scrolls() && container.scrollTo(container.scrollY + dy)) {
				return true;
			}
		}
		return false;
	}

	void collectFocusable(Vector widgets) {
		super.collectFocusable(widgets);
		for (int i = 0; i < this.children.size(); i++) {
			child(i).collectFocusable(widgets);
		}
	}

	Widget widgetAt(int x, int y) {
		// Children are searched last to first, and nothing under the title bar is hit. A miss
		// returns this container.
		for (int i = this.children.size() - 1; i >= 0 && y >= titleHeight(); i--) {
			Widget child = child(i);
			int cx = x - child.x;
			// The scroll is added back to turn the point into content coordinates.
			int cy = y - child.y + this.scrollY;
			if (cx >= 0 && cy >= 0 && cx < child.width && cy < child.height) {
				return child.widgetAt(cx, cy);
			}
		}
		return this;
	}

	/**
	 * Brings this screen up: laid out, with its first focusable widget focused.
	 */
	final void activate() {
		layout();
		// A focus already set is kept when the screen is shown again.
		if (this.focus == null) {
			Vector widgets = new Vector();
			collectFocusable(widgets);
			this.focus = widgets.isEmpty() ? null : (Widget) widgets.firstElement();
		}
	}

	/**
	 * Keys on a screen or dialog: the arrows move the focus, scrolling past the first or last
	 * focusable widget, then wrapping round unless cyclic focus is off; fire presses.
	 */
	void keyPressed(int action) {
		int step = action == Canvas.UP || action == Canvas.LEFT ? -1
				: action == Canvas.DOWN || action == Canvas.RIGHT ? 1 : 0;
		Vector widgets = new Vector();
		collectFocusable(widgets);
		// A focus that is not in the list gives -1, so a down step focuses the first widget.
		int next = widgets.indexOf(this.focus) + step;
		if (action == Canvas.FIRE && this.focus != null) {
			AppContext.getInstance().click(this.focus);
		} else if (step != 0 && next >= 0 && next < widgets.size()) {
			setFocus((Widget) widgets.elementAt(next));
		} else if (step != 0 && !scroll(this.focus, step * SCROLL_STEP) && this.cyclicFocus && !widgets.isEmpty()) {
			// For example, with 3 widgets, next -1 wraps to 2 and next 3 wraps to 0.
			setFocus((Widget) widgets.elementAt((next + widgets.size()) % widgets.size()));
		}
	}

	/**
	 * A pointer drag from a widget on this screen.
	 */
	void drag(Widget from, int dx, int dy) {
		scroll(from, -dy);
	}

	/**
	 * Focuses the widget and scrolls every container around it so that it is in view.
	 */
	final void setFocus(Widget widget) {
		this.focus = widget;
		int top = 0;
		// top holds the widget's offset in each container's content as the loop walks out through
		// the parents.
		for (Widget w = widget; w.parent != null; w = w.parent) {
			Container container = w.parent;
			top += w.y;
			// Scrolls up when the widget is hidden under the title bar, and down when it reaches
			// past the bottom.
			if (container.scrolls() && top - container.scrollY < container.titleHeight()) {
				container.scrollTo(top - container.titleHeight());
			} else if (container.scrolls() && top + widget.height - container.scrollY > container.height) {
				container.scrollTo(top + widget.height - container.height);
			}
			// Converts the offset into the parent's coordinates for the next level out.
			top -= container.scrollY;
		}
	}

	void paintContent(Graphics g) {
		// Only a screen fills its background; panels show what lies behind them.
		if (this.parent == null) {
			g.setColor(this.background);
			g.fillRect(0, 0, this.width, this.height);
		}
		int top = titleHeight();
		if (top > 0) {
			g.setColor(TITLE_COLOR);
			g.fillRect(0, 0, this.width, top);
			g.setColor(getLook().color);
			g.setFont(FONT);
			g.drawString(this.title, this.width / 2, 2, Graphics.TOP | Graphics.HCENTER);
		}
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		for (int i = 0; i < this.children.size(); i++) {
			Widget child = child(i);
			// The saved clip is restored for every child, because painting a child changes it.
			g.setClip(clipX, clipY, clipWidth, clipHeight);
			// Keeps scrolled children from painting over the title bar.
			g.clipRect(0, top, this.width, this.height - top);
			g.translate(child.x, child.y - this.scrollY);
			g.clipRect(0, 0, child.width, child.height);
			child.paint(g);
			g.translate(-child.x, this.scrollY - child.y);
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}
}

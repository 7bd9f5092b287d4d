/**
 * Box layout: axis 1 lays the children side by side, narrowed alike when they are too wide;
 * axis 2 stacks them at the container's width, a scrollable child no taller than the room left.
 */
public class Columns {
	/**
	 * 1 lays the children in a row; any other value stacks them.
	 */
	private final int axis;

	public Columns(int axis) {
		this.axis = axis;
	}

	/**
	 * Shrinks every child in proportion when the row's preferred total exceeds the width:
	 * preferred 60 and 40 in 80 give 48 and 32.
	 */
	private int childWidth(Widget child, int width, int total) {
		return total > width ? child.preferredWidth() * width / total : child.preferredWidth();
	}

	int measureWidth(Container container) {
		int size = 0;
		for (int i = 0; i < container.children.size(); i++) {
			int width = container.child(i).preferredWidth();
			size = this.axis == 1 ? size + width : Math.max(size, width);
		}
		return size;
	}

	int measureHeight(Container container, int width) {
		int total = measureWidth(container);
		int size = 0;
		for (int i = 0; i < container.children.size(); i++) {
			Widget child = container.child(i);
			if (this.axis == 1) {
				// A row is as tall as its tallest child at that child's narrowed width; a stack
				// sums the heights at the full width.
				size = Math.max(size, child.preferredHeight(childWidth(child, width, total)));
			} else {
				size += child.preferredHeight(width);
			}
		}
		return size;
	}

	void arrange(Container container) {
		int padding = container.getLook().padding;
		int x = padding;
		// Children start inside the padding, below the title bar.
		int y = container.titleHeight() + padding;
		int width = container.width - 2 * padding;
		int total = measureWidth(container);
		for (int i = 0; i < container.children.size(); i++) {
			Widget child = container.child(i);
			if (this.axis == 1) {
				int childWidth = childWidth(child, width, total);
				child.setBounds(x, y, childWidth, child.preferredHeight(childWidth));
				x += childWidth;
			} else {
				int childHeight = child.preferredHeight(width);
				if (child instanceof Container && ((Container) child).scrolls()) {
					// A scrolling child is cut to the room left above the bottom padding, so it
					// scrolls its own content rather than growing the parent.
					childHeight = Math.min(childHeight, container.height - padding - y);
				}
				child.setBounds(x, y, width, childHeight);
				y += childHeight;
			}
		}
	}
}

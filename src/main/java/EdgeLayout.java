/**
 * "North" at the top and "South" at the bottom, each at its preferred height; "Center" fills the
 * room between them.
 */
public class EdgeLayout extends Columns {
	public EdgeLayout() {
		super(2);
	}

	void arrange(Container container) {
		int padding = container.getLook().padding;
		int top = container.titleHeight() + padding;
		int bottom = container.height - padding;
		int width = container.width - 2 * padding;
		Widget center = null;
		for (int i = 0; i < container.children.size(); i++) {
			Widget child = container.child(i);
			Object place = container.places.get(child);
			// Width excludes the padding on both sides.
			int height = child.preferredHeight(width);
			if ("North".equals(place)) {
				child.setBounds(padding, top, width, height);
				top += height;
			} else if ("South".equals(place)) {
				bottom -= height;
				child.setBounds(padding, bottom, width, height);
			} else {
				// Only the last child without North or South is kept as the centre.
				center = child;
			}
		}
		if (center != null) {
			// The centre gets whatever height is left between the North and South children.
			center.setBounds(padding, top, width, bottom - top);
		}
	}
}

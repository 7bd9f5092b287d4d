/**
 * How a widget looks: its border (null for none), its padding and its text colour.
 */
public final class Look {
	Style style;
	int padding = 2;
	/**
	 * Padding is kept on every side, and the colour defaults to white.
	 */
	int color = 0xffffff;

	public void setStyle(Style style) {
		this.style = style;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void setColor(int color) {
		this.color = color;
	}
}

/*
 * Holds an arc size and colour fixed at creation and draws them as a rounded outline over a
 * widget's area.
 */
import javax.microedition.lcdui.Graphics;

/**
 * A rounded border drawn around a widget in one colour.
 */
public final class Style {
	private final int arcWidth;
	private final int arcHeight;
	private final int color;

	private Style(int arcWidth, int arcHeight, int color) {
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.color = color;
	}

	public static Style create(int arcWidth, int arcHeight, int color) {
		return new Style(arcWidth, arcHeight, color);
	}

	void paint(Graphics g, int width, int height) {
		g.setColor(this.color);
		// Subtracting one keeps the right and bottom edges inside a clip of exactly width by
		// height.
		g.drawRoundRect(0, 0, width - 1, height - 1, this.arcWidth, this.arcHeight);
	}
}

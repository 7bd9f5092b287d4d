/*
 * Draws its text in the look's colour with the shared font, one row per entry that lines gives for
 * the inner width, each row placed horizontally by align; a subclass that overrides lines changes
 * both the measured height and the painting.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One line of text.
 */
public class TextItem extends Widget {
	String text;
	int alignment = 1;

	public TextItem(String text) {
		this.text = text;
	}

	/**
	 * Always one entry and width is ignored, so this item never wraps.
	 */
	Vector lines(int width) {
		Vector lines = new Vector();
		lines.addElement(this.text);
		return lines;
	}

	int measureWidth() {
		return FONT.stringWidth(this.text);
	}

	int measureHeight(int width) {
		return lines(width).size() * FONT.getHeight();
	}

	void paintContent(Graphics g) {
		int padding = getLook().padding;
		Vector lines = lines(this.width - 2 * padding);
		g.setFont(FONT);
		g.setColor(getLook().color);
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			g.drawString(line, align(this.alignment, this.width, FONT.stringWidth(line), padding),
					padding + i * FONT.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}
}

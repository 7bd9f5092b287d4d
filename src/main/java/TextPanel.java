import java.util.Vector;

/**
 * Text wrapped at spaces to its width, with a new line at each '\n'. It is at least as tall as its
 * set height and always as tall as its text.
 */
public final class TextPanel extends TextItem {
	public TextPanel() {
		super("");
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	int preferredHeight(int width) {
		int padding = getLook().padding;
		// Never shorter than the wrapped text plus padding, even when a smaller height was set.
		return Math.max(super.preferredHeight(width), measureHeight(width - 2 * padding) + 2 * padding);
	}

	Vector lines(int width) {
		Vector lines = new Vector();
		int start = 0;
		int space = -1;
		for (int i = 0; i <= this.text.length(); i++) {
			// A '\n' assumed past the end flushes the last line, so empty text still gives one
			// empty line.
			char c = i < this.text.length() ? this.text.charAt(i) : '\n';
			if (c == '\n') {
				lines.addElement(this.text.substring(start, i));
				start = i + 1;
			} else if (c == ' ') {
				space = i;
			}
			// Breaks only at a space after the line's start, so a single word wider than the line
			// stays whole.
			if (c != '\n' && space > start && FONT.substringWidth(this.text, start, i + 1 - start) > width) {
				lines.addElement(this.text.substring(start, space));
				start = space + 1;
			}
		}
		return lines;
	}
}

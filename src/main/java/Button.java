/*
 * Draws a focusable button whose label and optional image form one block: text position 0 puts the
 * text above the image, 1 to its left, 2 below it, 3 to its right, and any other value centres
 * both over each other. measureWidth and measureHeight size that block. paintContent places the
 * block in the button through align with the look's padding, then sets the image and text inside
 * it. press hands a CommandEvent naming the button to the listener, if one is set.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A focusable image and label. The label stands over the image unless a text position puts it at
 * the top, left, bottom or right of it; the alignments place the two in the button. A click or
 * fire calls the listener with the button as the command.
 */
public class Button extends Widget {
	private static final int GAP = 4;
	final String label;
	private Bitmap image;
	private int hAlign = 4;
	private int vAlign = 4;
	private int textPosition = 4;
	private int fontStyle = Font.STYLE_PLAIN;
	private ActionListener listener;

	public Button(String label) {
		this.label = label;
		setFocusable(true);
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setHAlign(int hAlign) {
		this.hAlign = hAlign;
	}

	public void setVAlign(int vAlign) {
		this.vAlign = vAlign;
	}

	public void setTextPosition(int textPosition) {
		this.textPosition = textPosition;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public void setListener(ActionListener listener) {
		this.listener = listener;
	}

	private Font font() {
		return Font.getFont(Font.FACE_SYSTEM, this.fontStyle, Font.SIZE_MEDIUM);
	}

	private int imageWidth() {
		return this.image == null ? 0 : this.image.getWidth();
	}

	private int imageHeight() {
		return this.image == null ? 0 : this.image.getHeight();
	}

	int measureWidth() {
		int textWidth = font().stringWidth(this.label);
		// Side by side (1 or 3), the widths add with GAP between, so a 16-wide image and 40-wide
		// text give 60; otherwise the wider of the two wins.
		return this.textPosition == 1 || this.textPosition == 3 ? imageWidth() + GAP + textWidth
				: Math.max(imageWidth(), textWidth);
	}

	int measureHeight(int width) {
		int textHeight = font().getHeight();
		// Stacked (0 or 2), the heights add without GAP; otherwise the taller wins.
		return this.textPosition == 0 || this.textPosition == 2 ? imageHeight() + textHeight
				: Math.max(imageHeight(), textHeight);
	}

	void press() {
		if (this.listener != null) {
			this.listener.onCommand(new CommandEvent(this));
		}
	}

	void paintContent(Graphics g) {
		Font font = font();
		int padding = getLook().padding;
		int blockWidth = measureWidth();
		int blockHeight = measureHeight(0);
		int left = align(this.hAlign, this.width, blockWidth, padding);
		int top = align(this.vAlign, this.height, blockHeight, padding);
		int imageX = left + (blockWidth - imageWidth()) / 2;
		int imageY = top + (blockHeight - imageHeight()) / 2;
		int textX = left + (blockWidth - font.stringWidth(this.label)) / 2;
		int textY = top + (blockHeight - font.getHeight()) / 2;
		// The defaults above centre both in the block; each case overrides only the axis along
		// which the two sit apart.
		switch (this.textPosition) {
		case 0:
			textY = top;
			imageY = top + font.getHeight();
			break;
		case 1:
			textX = left;
			imageX = left + blockWidth - imageWidth();
			break;
		case 2:
			imageY = top;
			textY = top + imageHeight();
			break;
		case 3:
			imageX = left;
			textX = left + imageWidth() + GAP;
			break;
		}
		if (this.image != null) {
			g.drawImage(this.image.image, imageX, imageY, Graphics.TOP | Graphics.LEFT);
		}
		g.setFont(font);
		g.setColor(getLook().color);
		g.drawString(this.label, textX, textY, Graphics.TOP | Graphics.LEFT);
	}
}

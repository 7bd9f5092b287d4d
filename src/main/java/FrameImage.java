/*
 * Pairs a MIDP Image with an int frame number, held in two public mutable fields.
 */
import javax.microedition.lcdui.Image;

final class FrameImage {
	public Image image;
	public int frame;

	public FrameImage(Image image, int frame) {
		this.image = image;
		this.frame = frame;
	}
}

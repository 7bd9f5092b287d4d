/*
 * Wraps an LCDUI Image and builds new Bitmaps from its pixels. crop copies one rectangle's ARGB
 * values out with getRGB into a fresh RGB image. scale reads the whole source into an array and
 * samples it into a new one.
 */
import javax.microedition.lcdui.Image;

/**
 * An LCDUI Image with cropping and scaling through its RGB pixels.
 */
public final class Bitmap {
	final Image image;

	Bitmap(Image image) {
		this.image = image;
	}

	public int getWidth() {
		return this.image.getWidth();
	}

	public int getHeight() {
		return this.image.getHeight();
	}

	public Bitmap crop(int x, int y, int width, int height, boolean processAlpha) {
		int[] rgb = new int[width * height];
		this.image.getRGB(rgb, 0, width, x, y, width, height);
		return new Bitmap(Image.createRGBImage(rgb, width, height, processAlpha));
	}

	/**
	 * Nearest-neighbour resize: MIDP has no scaler of its own.
	 */
	public Bitmap scale(int width, int height) {
		int sourceWidth = getWidth();
		int sourceHeight = getHeight();
		int[] source = new int[sourceWidth * sourceHeight];
		this.image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] rgb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Each target pixel takes source row y*sourceHeight/height and column
				// x*sourceWidth/width, so halving a 100-wide image makes target x=10 read source
				// x=20.
				rgb[y * width + x] = source[y * sourceHeight / height * sourceWidth + x * sourceWidth / width];
			}
		}
		return new Bitmap(Image.createRGBImage(rgb, width, height, true));
	}
}

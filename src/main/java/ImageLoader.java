import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Reads images from the jar's resources.
 */
final class ImageLoader implements ResourceLoader {
	/**
	 * A missing or unreadable image throws when it is required and gives null otherwise.
	 */
	static Bitmap load(String path, boolean required) {
		try {
			return new Bitmap(Image.createImage(path));
		} catch (IOException e) {
			if (required) {
				// Only an IOException is caught, and the message names the path.
				throw new IllegalStateException("Cannot load " + path);
			}
			return null;
		}
	}

	public Bitmap load(String path) {
		return load(path, false);
	}
}

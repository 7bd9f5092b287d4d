/**
 * Loads a named resource as a Bitmap, or gives null when it cannot.
 */
public interface ResourceLoader {
	/**
	 * Failure is a null result, so every caller must test for it.
	 */
	Bitmap load(String path);
}

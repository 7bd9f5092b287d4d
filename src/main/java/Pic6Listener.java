/**
 * Opens picture 6 of the gallery full size.
 */
final class Pic6Listener extends Pic1Listener {
	Pic6Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		// Loads image6.jpg from the same resource folder as picture 1.
		super(gallery, 6);
	}
}

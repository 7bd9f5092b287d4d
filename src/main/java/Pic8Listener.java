/**
 * Opens picture 8 of the gallery full size.
 */
final class Pic8Listener extends Pic1Listener {
	Pic8Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		// Loads image8.jpg from the same resource folder as picture 1.
		super(gallery, 8);
	}
}

/**
 * Opens picture 7 of the gallery full size.
 */
final class Pic7Listener extends Pic1Listener {
	Pic7Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		// Loads image7.jpg from the same resource folder as picture 1.
		super(gallery, 7);
	}
}

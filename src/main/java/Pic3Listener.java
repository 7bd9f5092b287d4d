/**
 * Opens picture 3 of the gallery full size.
 */
final class Pic3Listener extends Pic1Listener {
	Pic3Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		// Loads image3.jpg from the same resource folder as picture 1.
		super(gallery, 3);
	}
}

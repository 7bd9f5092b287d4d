/**
 * Opens picture 2 of the gallery full size.
 */
final class Pic2Listener extends Pic1Listener {
	Pic2Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		// Loads image2.jpg from the same resource folder as picture 1.
		super(gallery, 2);
	}
}

/**
 * Opens picture 5 of the gallery full size.
 */
final class Pic5Listener extends Pic1Listener {
	Pic5Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		// Loads image5.jpg from the same resource folder as picture 1.
		super(gallery, 5);
	}
}

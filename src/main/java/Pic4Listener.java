/**
 * Opens picture 4 of the gallery full size.
 */
final class Pic4Listener extends Pic1Listener {
	Pic4Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		// Loads image4.jpg from the same resource folder as picture 1.
		super(gallery, 4);
	}
}

/**
 * Opens picture 9 of the gallery full size.
 */
final class Pic9Listener extends Pic1Listener {
	Pic9Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		// Loads image9.jpg from the same resource folder as picture 1.
		super(gallery, 9);
	}
}

/**
 * Opens picture 1 of the gallery full size; the other PicN listeners open their own number.
 */
class Pic1Listener implements ActionListener {
	private final GalleryScreen gallery;
	private final int number;

	Pic1Listener(GalleryScreen gallery, TrendyJeepWrangler app) {
		this(gallery, 1);
	}

	Pic1Listener(GalleryScreen gallery, int number) {
		this.gallery = gallery;
		this.number = number;
	}

	public final void onCommand(CommandEvent event) {
		// Required, so a missing picture throws IllegalStateException instead of showing nothing.
		new PictureScreen(this.gallery, ImageLoader.load("/TrendyJeepWrangler/res/image" + this.number + ".jpg", true)).show();
	}
}

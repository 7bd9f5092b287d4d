/**
 * Command listener that, on any command, gives the splash screen a Transition.delay(1000) hide
 * transition and then builds and shows a new GalleryScreen for the app.
 */
final class GalleryOpener implements ActionListener {
	private final TrendyJeepWrangler app;
	private final MainMenuScreen splashScreen;

	GalleryOpener(MainMenuScreen screen, TrendyJeepWrangler app) {
		this.splashScreen = screen;
		this.app = app;
	}

	public final void onCommand(CommandEvent event) {
		this.splashScreen.setHideTransition(Transition.delay(1000));
		GalleryScreen galleryScreen = new GalleryScreen(this.app);
		galleryScreen.show();
	}
}

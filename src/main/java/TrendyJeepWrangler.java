import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. The first start joins the toolkit to this MIDlet and opens Help & About.
 */
public final class TrendyJeepWrangler extends MIDlet {
	HelpScreen helpScreen;
	private AppController controller;

	protected void startApp() {
		// startApp runs again after each pause; the null check builds and shows the screens only
		// once.
		if (this.controller == null) {
			this.controller = new AppController(this);
			this.helpScreen = new HelpScreen(this);
			this.helpScreen.show();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Asks the phone to open the Jeep website; the other link buttons open their own page.
 */
class WebsiteClickAction implements ActionListener {
	private final TrendyJeepWrangler midlet;
	private final String url;

	WebsiteClickAction(MainMenuScreen menu, TrendyJeepWrangler midlet) {
		this(midlet, "http://www.jeep.com/");
	}

	WebsiteClickAction(TrendyJeepWrangler midlet, String url) {
		this.midlet = midlet;
		this.url = url;
	}

	/**
	 * Final, so subclasses change only the address.
	 */
	public final void onCommand(CommandEvent event) {
		try {
			// An address the device cannot handle throws ConnectionNotFoundException; it is only
			// logged and the screen stays.
			this.midlet.platformRequest(this.url);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}
}

/**
 * The footer of every screen: a Home button that opens the main menu.
 */
final class FooterPanel extends Container implements ActionListener {
	private final TrendyJeepWrangler app;

	FooterPanel(TrendyJeepWrangler app) {
		this.app = app;
	}

	void build() {
		Button home = new Button("Home");
		// build must be called after construction for the Home button to exist.
		home.setListener(this);
		add(home);
	}

	public void onCommand(CommandEvent event) {
		// Each press builds and shows a new main menu.
		new MainMenuScreen(this.app).show();
	}
}

/**
 * Cancel on the loading dialog: closes the help screen's loading dialog.
 */
final class ButtonCommand extends MenuItem {
	private final HelpScreen helpScreen;

	ButtonCommand(HelpScreen helpScreen, String label) {
		super(label);
		this.helpScreen = helpScreen;
	}

	public void onCommand(CommandEvent event) {
		// Does nothing if the loading dialog is already gone.
		AppContext.getInstance().dispose(HelpScreen.getLoadingDialog(this.helpScreen));
	}
}

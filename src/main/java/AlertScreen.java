/**
 * A dialog drawn over the screen beneath it. Its frame is the indicator's look and its children go
 * into its content panel.
 */
public class AlertScreen extends Container {
	private static final int MARGIN = 10;
	private final Container content = new Container();
	private boolean includeTitle = true;

	public AlertScreen(String title) {
		setTitle(title);
		this.background = 0x303030;
		// Measured by its children until the dialog lays it out.
		this.content.height = 0;
		// Uses the parent's add because this class's add sends children into the content panel.
		super.add(this.content);
	}

	public void add(Widget widget) {
		this.content.add(widget);
	}

	Look getIndicator() {
		return getLook();
	}

	Container getContent() {
		return this.content;
	}

	int getDialogWidth() {
		return AppContext.getInstance().getScreenWidth() - 2 * MARGIN;
	}

	void setShowTransition(Transition transition) {
		this.showTransition = transition;
	}

	int titleHeight() {
		// With the title left out, no height is kept for a title bar.
		return this.includeTitle ? super.titleHeight() : 0;
	}

	/**
	 * Shows the dialog inside these margins from the screen's edges. A modal one stays over the
	 * screens shown after it until it is disposed.
	 */
	void showAt(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
		AppContext context = AppContext.getInstance();
		this.includeTitle = includeTitle;
		// The bounds come from the margins. For example, a 240-wide screen with margins of 10 and
		// 10 gives a width of 220.
		setBounds(left, top, context.getScreenWidth() - left - right, context.getScreenHeight() - top - bottom);
		context.showDialog(this, modal);
	}

	/**
	 * Centred and modal, as tall as its children allow.
	 */
	public void show() {
		int screenHeight = AppContext.getInstance().getScreenHeight();
		// The height is capped so the margins still fit.
		int height = Math.min(preferredHeight(getDialogWidth()), screenHeight - 2 * MARGIN);
		// For example, a 320-high screen and a 100-high dialog give a top of 110 and a bottom
		// margin of 110.
		int top = (screenHeight - height) / 2;
		showAt(top, screenHeight - top - height, MARGIN, MARGIN, true, true);
	}
}

/**
 * A chosen canvas command: the item's own action, then the command listener of the screen or
 * dialog whose commands are shown. The item is marked as that one's selected item.
 */
final class CommandTask implements Runnable {
	private final MenuItem item;

	CommandTask(GameCanvasScreen canvas, MenuItem item) {
		this.item = item;
	}

	public void run() {
		AppContext context = AppContext.getInstance();
		// The owner is read before the item acts, so the listener called is the one whose commands
		// were shown.
		Container owner = context.getCommandOwner();
		CommandEvent event = new CommandEvent(this.item);
		// Set first, so the action and the listener can read it.
		owner.setSelectedItem(this.item);
		this.item.onCommand(event);
		if (owner.listener != null) {
			owner.listener.onCommand(event);
		}
	}
}

/**
 * Names what was chosen: a MenuItem or a Button.
 */
public final class CommandEvent {
	private final Object command;

	/**
	 * Holds the chosen object as given: a MenuItem or a Button.
	 */
	CommandEvent(Object command) {
		this.command = command;
	}

	public Object getCommand() {
		return this.command;
	}
}

/**
 * Receives the commands of screens, buttons and menu items.
 */
public interface ActionListener {
	/**
	 * The event's command is the MenuItem or Button that was chosen.
	 */
	void onCommand(CommandEvent event);
}

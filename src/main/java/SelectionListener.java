/**
 * Told the old and the new selected index.
 */
public interface SelectionListener {
	/**
	 * Also called when the new index equals the old one; ToolkitTest expects "3>3".
	 */
	void selectionChanged(int previous, int selected);
}

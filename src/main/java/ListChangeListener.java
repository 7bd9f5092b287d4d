/**
 * Told when a list's items change.
 */
public interface ListChangeListener {
	/**
	 * from and to are what ListenerList.fire passes as previous and current.
	 */
	void listChanged(int from, int to);
}

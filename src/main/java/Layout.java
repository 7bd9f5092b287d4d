/**
 * A panel placed by the given layout.
 */
public class Layout extends Container {
	public Layout(Columns columns) {
		// Same as Container but placed by the given layout from the start.
		setLayout(columns);
	}
}

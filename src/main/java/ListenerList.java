/*
 * Keeps listeners in a Vector, and fire passes the two ints to each in the order they were added:
 * a SelectionListener gets selectionChanged, and any other must be a ListChangeListener or the
 * cast throws.
 */
import java.util.Vector;

/**
 * Holds listeners; fire calls each one in the order they were added.
 */
final class ListenerList {
	private final Vector listeners = new Vector();

	void add(Object listener) {
		this.listeners.addElement(listener);
	}

	void remove(Object listener) {
		this.listeners.removeElement(listener);
	}

	void fire(int previous, int current) {
		for (int i = 0; i < this.listeners.size(); i++) {
			Object listener = this.listeners.elementAt(i);
			if (listener instanceof SelectionListener) {
				((SelectionListener) listener).selectionChanged(previous, current);
			} else {
				((ListChangeListener) listener).listChanged(previous, current);
			}
		}
	}
}

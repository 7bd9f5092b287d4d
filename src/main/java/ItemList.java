/*
 * Selectable list over a Vector: getItem guards its index, and setSelectedIndex notifies selection
 * listeners with the old and new index. Item listeners and selection listeners are held in
 * separate listener lists.
 */
import java.util.Vector;

public class ItemList {
	private Vector items;
	private ListenerList itemListeners = new ListenerList();
	private ListenerList selectionListeners = new ListenerList();
	private int selectedIndex = 0;
	public Object getItem(int index) {
		// Out-of-range indexes, negative or past the end, give null instead of throwing.
		return index < getSize() && index >= 0 ? items.elementAt(index) : null;
	}

	public int getSize() {
		return this.items.size();
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	public void setSelectedIndex(int index) {
		// There is no range or equality check, so the listeners fire even when the index is
		// unchanged or outside the list.
		int previous = this.selectedIndex;
		this.selectedIndex = index;
		this.selectionListeners.fire(previous, this.selectedIndex);
	}

	public void addItemListener(ListChangeListener listener) {
		this.itemListeners.add(listener);
	}

	public void removeItemListener(ListChangeListener listener) {
		this.itemListeners.remove(listener);
	}

	public void addSelectionListener(SelectionListener listener) {
		this.selectionListeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		this.selectionListeners.remove(listener);
	}

	public ItemList() {
		this.items = new Vector();
	}

	public ItemList(Vector items) {
		this.items = items;
	}
}

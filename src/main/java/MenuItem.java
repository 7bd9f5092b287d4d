/**
 * Menu entry with a label, an optional Bitmap icon, a priority and visible and enabled flags; its
 * ActionListener onCommand does nothing here.
 */
public class MenuItem implements ActionListener {
	private boolean visible = true;
	private Bitmap icon;
	private String label;
	private boolean enabled = true;
	private int priority;

    public MenuItem(String label) {
		this.label = label;
	}

	public MenuItem(String label, Bitmap icon) {
		this.label = label;
		this.icon = icon;
	}

	public MenuItem(String label, int priority) {
		this.label = label;
		this.priority = priority;
	}

	public final int getPriority() {
		return this.priority;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final Bitmap getIcon() {
		return this.icon;
	}

	public String toString() {
		return this.label;
	}

	/**
	 * Equal only for the exact same class, equal labels (both null also matches), the same icon
	 * object and the same priority.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof MenuItem)) {
			return false;
		} else if (((MenuItem) obj).label == null) {
			return obj != null && obj.getClass() == this.getClass()
					&& this.label == null
					&& ((MenuItem) obj).icon == this.icon
					&& ((MenuItem) obj).priority == this.priority;
		} else {
			return obj != null && obj.getClass() == this.getClass()
					&& ((MenuItem) obj).label.equals(this.label)
					&& ((MenuItem) obj).icon == this.icon
					&& ((MenuItem) obj).priority == this.priority;
		}
	}

	/**
	 * Uses only class and priority, both part of equals, so equal items always share a hash.
	 */
	public int hashCode() {
		return this.getClass().hashCode() + this.priority;
	}

	public void onCommand(CommandEvent event) {
	}

	final void setVisible(boolean visible) {
		this.visible = visible;
	}

	final boolean isVisible() {
		return this.visible;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
}

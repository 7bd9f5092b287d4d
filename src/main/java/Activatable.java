/**
 * Contract for objects that report whether they are active and accept a Handler.
 */
public interface Activatable {
	boolean isActive();

	void setHandler(Handler handler);
}

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * Joins the toolkit to MIDP: makes the canvas, sets it current on the MIDlet's Display and hands
 * the canvas's events on to the AppContext.
 */
final class AppController {
	static Display display;
	static final Command okCommand = new Command("OK", Command.OK, 1);
	private static final Object lock = new Object();
	TextBox textBox;
	TextPanel target;
	private final GameCanvasScreen canvas;

	AppController(MIDlet midlet) {
		// The canvas is handed to AppContext before it is made current or its thread starts.
		// Containers read the screen size from it.
		display = Display.getDisplay(midlet);
		this.canvas = new GameCanvasScreen(this);
		AppContext.getInstance().canvas = this.canvas;
		display.setCurrent(this.canvas);
		new Thread(this.canvas).start();
	}

	static Object getLock() {
		return lock;
	}

	static GameCanvasScreen getCanvas(AppController controller) {
		return controller.canvas;
	}

	/**
	 * Repaints the current screen once set to true.
	 */
	AppContext getOptions() {
		return AppContext.getInstance();
	}

	static void onKeyPressed(AppController controller, int keyCode) {
		// The key code goes in the x slot; y is unused.
		AppContext.getInstance().post(AppContext.KEY, keyCode, 0);
	}

	/**
	 * Keys act when pressed; a release has nothing left to do.
	 */
	static void onKeyReleased(AppController controller, int keyCode) {
	}

	static void onPointerPressed(AppController controller, int x, int y) {
		AppContext.getInstance().post(AppContext.PRESS, x, y);
	}

	static void onPointerDragged(AppController controller, int x, int y) {
		AppContext.getInstance().post(AppContext.DRAG, x, y);
	}

	static void onPointerReleased(AppController controller, int x, int y) {
		AppContext.getInstance().post(AppContext.RELEASE, x, y);
	}

	static void onSizeChanged(AppController controller, int width, int height) {
		// Any size change repaints, and paint resizes the screen to the canvas.
		AppContext.getInstance().setChanged(true);
	}

	/**
	 * Nothing is drawn while the canvas is hidden.
	 */
	static void onHide(AppController controller) {
	}

	static void onShow(AppController controller) {
		// The canvas may have lost its contents while hidden, so it is repainted.
		AppContext.getInstance().setChanged(true);
	}
}

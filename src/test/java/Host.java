/*
 * Launches the MIDlet inside MicroEmulator's headless runner on the first start, waits until a
 * screen is current, and keeps the MIDlet, its canvas and the first screen and commands in static
 * fields for every test, while each later start only taps Home. The helpers read private toolkit
 * fields by reflection, turn widgets into canvas coordinates, and feed key, pointer and command
 * events straight to the canvas, calling settle after each so asserts see the state once queued
 * work has run.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in MicroEmulator's headless host and drives its canvas as the host does.
 */
final class Host {
	static TrendyJeepWrangler app;
	static GameCanvasScreen canvas;
	static Container firstScreen;
	static String firstCommands;

	/**
	 * synchronized, so the null check and launch happen at most once even if two threads call it.
	 */
	static synchronized void start() throws Exception {
		if (app == null) {
			Headless.main(new String[] { "--usesystemclassloader", "TrendyJeepWrangler" });
			// Polls every 20 ms with no time limit until the app has a current screen.
			while (AppContext.getInstance().getCurrentScreen() == null) {
				Thread.sleep(20);
			}
			settle();
			app = (TrendyJeepWrangler) MIDletBridge.getCurrentMIDlet();
			canvas = (GameCanvasScreen) AppController.display.getCurrent();
			firstScreen = screen();
			firstCommands = commands();
		}
		home();
	}

	/**
	 * Waits until the tasks and events queued so far have run.
	 */
	static void settle() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		AppContext.getInstance().execute(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		// await has no timeout, so a queue that never reaches the latch task hangs the test.
		done.await();
	}

	static Object field(Object owner, Class type, String name) throws Exception {
		// getDeclaredField looks only in the given class, so type must be the class that declares
		// the field; invoke has the same rule for methods.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static Object invoke(Object owner, Class type, String name) throws Exception {
		Method method = type.getDeclaredMethod(name);
		method.setAccessible(true);
		return method.invoke(owner);
	}

	static Container screen() {
		return AppContext.getInstance().getCurrentScreen();
	}

	static Container top() {
		return AppContext.getInstance().getTop();
	}

	/**
	 * The canvas's commands as "label/type" pairs, in order.
	 */
	static String commands() throws Exception {
		StringBuffer text = new StringBuffer();
		Command[] commands = (Command[]) field(canvas, GameCanvasScreen.class, "commands");
		for (int i = 0; i < commands.length; i++) {
			text.append(i > 0 ? " " : "").append(commands[i].getLabel()).append('/').append(commands[i].getCommandType());
		}
		return text.toString();
	}

	static void command(String label) throws Exception {
		Command[] commands = (Command[]) field(canvas, GameCanvasScreen.class, "commands");
		for (int i = 0; i < commands.length; i++) {
			// Only the first command with the label fires.
			if (commands[i].getLabel().equals(label)) {
				canvas.commandAction(commands[i], canvas);
				settle();
				return;
			}
		}
		throw new AssertionError("no command " + label + " in " + commands());
	}

	static void key(int gameAction) throws Exception {
		// getKeyCode turns the game action into the key code that keyPressed expects.
		canvas.keyPressed(canvas.getKeyCode(gameAction));
		settle();
	}

	/**
	 * The focusable widgets of the screen or dialog on top, in focus order.
	 */
	static Vector focusable() {
		Vector widgets = new Vector();
		top().collectFocusable(widgets);
		return widgets;
	}

	static Button button(String label) {
		Vector widgets = focusable();
		for (int i = 0; i < widgets.size(); i++) {
			// Other focusable widgets are skipped and the first matching label wins.
			if (widgets.elementAt(i) instanceof Button && ((Button) widgets.elementAt(i)).label.equals(label)) {
				return (Button) widgets.elementAt(i);
			}
		}
		throw new AssertionError("no button " + label);
	}

	static String labels() {
		StringBuffer text = new StringBuffer();
		Vector widgets = focusable();
		for (int i = 0; i < widgets.size(); i++) {
			// Every focusable widget is cast to Button, so any other kind throws
			// ClassCastException.
			text.append(i > 0 ? " " : "").append(((Button) widgets.elementAt(i)).label);
		}
		return text.toString();
	}

	/**
	 * Where the middle of a widget is on the canvas.
	 */
	static int[] center(Widget widget) {
		int[] point = { widget.width / 2, widget.height / 2 };
		// Each level adds its x and y and subtracts its parent's scrollY: a 20 by 10 widget at y
		// 40 in a container at y 30 scrolled by 15 under a root at 0 gives 5 + 40 - 15 + 30 = 60.
		for (Widget w = widget; w != null; w = w.parent) {
			point[0] += w.x;
			point[1] += w.y - (w.parent == null ? 0 : w.parent.scrollY);
		}
		return point;
	}

	static void tap(Widget widget) throws Exception {
		int[] point = center(widget);
		// Press and release on the same point with no drag between them make a tap.
		canvas.pointerPressed(point[0], point[1]);
		canvas.pointerReleased(point[0], point[1]);
		settle();
	}

	static void home() throws Exception {
		// button searches the top screen or dialog, so a Home button must be focusable there.
		tap(button("Home"));
	}
}

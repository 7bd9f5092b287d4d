import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The toolkit's display: the current screen and the dialog over it, input, and painting into the
 * canvas. Tasks and input events run one at a time on its own thread, each followed by a repaint.
 */
final class AppContext implements Runnable {
	static final int KEY = 0;
	static final int PRESS = 1;
	static final int DRAG = 2;
	static final int RELEASE = 3;
	private static AppContext instance;
	GameCanvasScreen canvas;
	private Container screen;
	private AlertScreen dialog;
	private boolean modal;
	private boolean pressed;
	private boolean changed;
	private Widget pressedWidget;
	private int lastX;
	private int lastY;
	private final Vector queue = new Vector();

	/**
	 * Synchronized so only one instance and one event thread are ever made; the thread starts on
	 * the first call.
	 */
	static synchronized AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
			new Thread(instance).start();
		}
		return instance;
	}

	Container getCurrentScreen() {
		return this.screen;
	}

	int getScreenWidth() {
		return this.canvas.getWidth();
	}

	int getScreenHeight() {
		return this.canvas.getHeight();
	}

	static void storeText(TextPanel target, String text) {
		target.setText(text);
	}

	void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	/**
	 * Asks for a repaint of the screen.
	 */
	void setChanged(boolean changed) {
		// The flag is set under the queue's lock and then notified, so a waiting run loop cannot
		// miss it.
		synchronized (this.queue) {
			this.changed = changed;
			this.queue.notify();
		}
	}

	void execute(Runnable task) {
		synchronized (this.queue) {
			this.queue.addElement(task);
			this.queue.notify();
		}
	}

	/**
	 * Queues a canvas event: a key code, or a pointer position.
	 */
	void post(int type, int x, int y) {
		synchronized (this.queue) {
			this.queue.addElement(new int[] { type, x, y });
			this.queue.notify();
		}
	}

	public void run() {
		while (true) {
			Object next = null;
			synchronized (this.queue) {
				// Waits until a task or event is queued or a repaint is asked for. An interrupt is
				// printed and the wait goes on.
				while (this.queue.isEmpty() && !this.changed) {
					try {
						this.queue.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Cleared before the task runs, so a repaint asked for during the task wakes the
				// loop again.
				this.changed = false;
				// Only one item is taken per pass, and each item is followed by its own paint.
				if (!this.queue.isEmpty()) {
					next = this.queue.firstElement();
					this.queue.removeElementAt(0);
				}
			}
			try {
				if (next instanceof Runnable) {
					((Runnable) next).run();
				} else if (next != null) {
					input((int[]) next);
				}
				paint();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The dialog when one is up, else the screen.
	 */
	Container getTop() {
		return this.dialog != null ? this.dialog : this.screen;
	}

	/**
	 * A press on a button; inside a modal dialog it also disposes the dialog.
	 */
	void click(Widget widget) {
		// The focus is set on the dialog before a modal dialog is disposed.
		getTop().focus = widget;
		if (this.modal) {
			// Disposed before the press, so a dialog shown by the listener stays up.
			dispose(this.dialog);
		}
		widget.press();
	}

	/**
	 * Press then release on the same focusable widget clicks it; a drag scrolls instead.
	 */
	private void input(int[] event) {
		Container top = getTop();
		if (top == null) {
			return;
		}
		// Positions are made relative to the top container and its offset. For a key, slot 1 holds
		// the key code instead.
		int x = event[1] - top.x;
		int y = event[2] - top.y - top.offset;
		if (event[0] == KEY) {
			top.keyPressed(this.canvas.getGameAction(event[1]));
		} else if (event[0] == PRESS) {
			this.pressedWidget = top.widgetAt(x, y);
		} else if (event[0] == DRAG) {
			// A drag cancels the pending click.
			this.pressed = false;
			// The deltas are measured from the previous event, which is the press for the first
			// drag.
			top.drag(this.pressedWidget, x - this.lastX, y - this.lastY);
		} else {
			if (this.pressed && this.pressedWidget.isFocusable() && top.widgetAt(x, y) == this.pressedWidget) {
				click(this.pressedWidget);
			}
			this.pressed = false;
		}
		// Stored after every event so the next drag delta starts here.
		this.lastX = x;
		this.lastY = y;
	}

	/**
	 * Shows a screen: a dialog that is not modal leaves first, then the current screen with its
	 * hide transition.
	 */
	void show(Container next) {
		if (this.dialog != null && !this.modal) {
			dispose(this.dialog);
		}
		// Showing the same screen again plays no hide transition.
		if (this.screen != null && this.screen != next && this.screen.hideTransition != null) {
			this.screen.hideTransition.play(this.screen, false);
		}
		this.screen = next;
		// Every screen is sized to the whole canvas.
		next.setBounds(0, 0, getScreenWidth(), getScreenHeight());
		next.activate();
		setCommands();
	}

	/**
	 * Shows a dialog over the screen, in place of any dialog already up.
	 */
	void showDialog(AlertScreen next, boolean modal) {
		if (this.dialog != null) {
			dispose(this.dialog);
		}
		this.dialog = next;
		this.modal = modal;
		next.activate();
		setCommands();
		if (next.showTransition != null) {
			// Played after activation, so the dialog is already laid out.
			next.showTransition.play(next, true);
		}
	}

	void dispose(AlertScreen closing) {
		// Ignores null and any dialog that is no longer up.
		if (closing != null && closing == this.dialog) {
			if (closing.hideTransition != null) {
				closing.hideTransition.play(closing, false);
			}
			this.dialog = null;
			setCommands();
		}
	}

	/**
	 * The dialog's commands when it has some, else the screen's.
	 */
	Container getCommandOwner() {
		// A dialog with no commands of its own leaves the screen's commands on the canvas.
		return this.dialog != null && !this.dialog.commands.isEmpty() ? this.dialog : this.screen;
	}

	/**
	 * After the screen or dialog on top changed: its commands on the canvas, and a repaint.
	 */
	private void setCommands() {
		this.canvas.setCommands(getCommandOwner().commands);
		setChanged(true);
	}

	void paint() {
		Graphics g = this.canvas.getGraphics();
		if (this.screen != null) {
			// Bounds are reset on each paint, so a canvas size change takes effect.
			this.screen.setBounds(0, 0, getScreenWidth(), getScreenHeight());
			paint(g, this.screen);
		}
		if (this.dialog != null) {
			// Painted after the screen so that it lies on top.
			paint(g, this.dialog);
		}
		this.canvas.flushGraphics();
	}

	private void paint(Graphics g, Container top) {
		top.layout();
		// The clip is reset because the previous paint left its own clip behind.
		g.setClip(0, 0, getScreenWidth(), getScreenHeight());
		g.translate(top.x, top.y + top.offset);
		g.clipRect(0, 0, top.width, top.height);
		top.paint(g);
		g.translate(-top.x, -top.y - top.offset);
	}
}

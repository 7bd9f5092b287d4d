/*
 * A MIDP GameCanvas that forwards key, pointer, size and visibility events to static AppController
 * handlers together with its controller, and turns menu items into platform Commands. A chosen
 * command either finishes a text-box edit and stops the wait loop, or queues a CommandTask through
 * AppContext. run() waits on the AppController lock until setStopped(true) sets the flag and
 * notifies it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameCanvasScreen extends GameCanvas implements Runnable, CommandListener {
	private boolean stopped;
	private Command[] commands;
	private Graphics graphics;
	private final AppController engine;
	static int sizeChangedCalls =0;
	

	/**
	 * Old commands are removed first so repeated calls do not pile up; items must hold only
	 * MenuItem objects. The item identical to the current screen's selection becomes BACK,
	 * otherwise index 0 becomes OK and the rest SCREEN, with priority index+1. With [A, B, C] and
	 * B selected: A is OK/1, B BACK/2, C SCREEN/3.
	 */
	public final void setCommands(Vector items) {
		if(commands != null) {
			for(int i = 0; i < commands.length; i++) {
				this.removeCommand(commands[i]);
			}
		}

		this.setCommandListener(this);
		this.commands = new Command[items.size()];
		MenuItem item = null;
		if(AppContext.getInstance().getCurrentScreen() != null) {
			item = AppContext.getInstance().getCurrentScreen().getSelectedItem();
		}

		MenuItem item1;
		for(int j = 0; j < this.commands.length; j++) {
			item1 = (MenuItem)items.elementAt(j);
			if(item1 == item) {
				this.commands[j] = new MenuCommand(this, item1, Command.BACK, j + 1);
			} else if(j == 0) {
				this.commands[j] = new MenuCommand(this, item1, Command.OK, j + 1);
			} else {
				this.commands[j] = new MenuCommand(this, item1, j + 1);
			}

			this.addCommand(this.commands[j]);
		}

	}

	public final void run() {
		while(!this.stopped) {
			synchronized(AppController.getLock()) {
				try {
					AppController.getLock().wait(50L);
				} catch (InterruptedException ex) {
                    ex.printStackTrace();
                }

			}
		}
	}

	public final void setStopped(boolean stopped) {
		this.stopped = stopped;
		// Notifying wakes the run loop at once so it sees the new flag instead of waiting out the
		// 50 ms.
		synchronized(AppController.getLock()) {
			AppController.getLock().notify();
		}
	}

	public final void commandAction(Command command, Displayable displayable) {
		if(displayable == engine.textBox) {
			// A text-box command first switches the display back to the canvas; only okCommand
			// saves the text to engine.target and marks options changed, and any other command
			// discards it.
			AppController.display.setCurrent(AppController.getCanvas( engine));
			if(command == AppController.okCommand) {
				String string = engine.textBox.getString();
				engine.getOptions().setChanged(true);
				AppContext.storeText(engine.target, string);
			}

			engine.textBox = null;
			AppController.getCanvas(engine).setStopped(true);
		} else {
			if(command instanceof MenuCommand) {
				MenuItem item = ((MenuCommand)command).item;
				AppContext.getInstance().execute(new CommandTask(this, item));
			}

		}
	}

    GameCanvasScreen(AppController controller) {
		// false keeps key events flowing to keyPressed and keyReleased.
		super(false);
		this.engine = controller;
	}

	public final Graphics getGraphics() {
		// GameCanvas.getGraphics creates a new Graphics on each call, so the first one is cached
		// and reused.
		if(this.graphics == null) {
			this.graphics = super.getGraphics();
		}

		return this.graphics;
	}

	protected final void keyPressed(int keyCode) {
		AppController.onKeyPressed(this.engine, keyCode);
	}

	protected final void keyReleased(int keyCode) {
		AppController.onKeyReleased(this.engine, keyCode);
	}

	protected final void pointerDragged(int x, int y) {
     	AppController.onPointerDragged(this.engine, x, y);
	}

	protected final void pointerPressed(int x, int y) {
		AppContext.getInstance().setPressed(true);
		AppController.onPointerPressed(this.engine, x, y);
	}

	protected final void pointerReleased(int x, int y) {
		AppController.onPointerReleased(this.engine, x, y);
	}

	protected final void sizeChangedMainApp(int w, int h) {
		AppController.onSizeChanged(this.engine, w, h);
	}

	protected final void hideNotify() {
		AppController.onHide(this.engine);
	}

	protected final void showNotify() {
		AppController.onShow(this.engine);
	}
	protected final void sizeChanged(int w, int h) {
		// The counter is static and shared by all instances; only the second call overall is
		// skipped, and every other call reaches AppController.onSizeChanged.
		sizeChangedCalls++;
		if( sizeChangedCalls == 2 )
			return;
		this.sizeChangedMainApp(w,h);
	}

}

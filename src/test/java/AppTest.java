/*
 * Starts the MIDlet through Host before each test and checks it sits on the main menu, then drives
 * taps, keys, drags and commands the way the canvas receives them, asserting which screen or
 * dialog ends up current and which is on top. Host.start taps Home every time, so each test begins
 * from the main menu whatever the previous one left, while all tests share one running MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.junit.Test;

/**
 * What the app does, driven through the host's own canvas callbacks from the main menu.
 */
public class AppTest {
	@Before
	public void start() throws Exception {
		Host.start();
		assertTrue(Host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void opensOnHelpAndAboutWithNext() {
		// firstScreen and firstCommands are captured on the very first start, before any Home tap,
		// so they show the launch state.
		assertTrue(Host.firstScreen instanceof HelpScreen);
		// Commands read as label/type; type 4 is Command.OK.
		assertEquals("Next/4", Host.firstCommands);
	}

	@Test
	public void helpThenNextLeadThroughLoadingToTheMainMenu() throws Exception {
		// labels casts every focusable widget to Button, so this also shows the menu has no other
		// focusable widget.
		assertEquals("website Gallery Video News Biography Home", Host.labels());
		// Exit has type 4, Command.OK, and Help type 1, Command.SCREEN.
		assertEquals("Exit/4 Help/1", Host.commands());
		Host.command("Help");
		assertTrue(Host.screen() instanceof HelpScreen);
		Host.command("Next");
		assertTrue(Host.screen() instanceof MainMenuScreen);
		// The menu is also the top, so nothing is left over it.
		assertSame(Host.screen(), Host.top());
		// Next goes by way of the loading dialog, so it exists afterwards though it is no longer
		// on top.
		assertTrue(HelpScreen.getLoadingDialog(Host.app.helpScreen) != null);
	}

	@Test
	public void homeOnAnyScreenOpensTheMainMenu() throws Exception {
		Host.command("Help");
		Host.home();
		assertTrue(Host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void galleryShowsNineThumbnailsAndBackReturns() throws Exception {
		Host.tap(Host.button("Gallery"));
		assertTrue(Host.screen() instanceof GalleryScreen);
		// Home sits between Pic3 and Pic4 in focus order, which is drawing order.
		assertEquals("Pic1 Pic2 Pic3 Home Pic4 Pic5 Pic6 Pic7 Pic8 Pic9", Host.labels());
		// Equal y puts Pic1 and Pic3 in one row; Pic4's larger centre y puts it on a later row.
		assertEquals(Host.button("Pic1").y, Host.button("Pic3").y);
		assertTrue(Host.center(Host.button("Pic4"))[1] > Host.center(Host.button("Pic1"))[1]);
		Host.command("Back");
		assertTrue(Host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void cancelClosesTheLoadingDialog() throws Exception {
		// showLoading is queued through AppContext.execute rather than called on the test thread,
		// and settle then waits for it.
		AppContext.getInstance().execute(new Runnable() {
			public void run() {
				Host.app.helpScreen.showLoading();
			}
		});
		Host.settle();
		assertSame(HelpScreen.getLoadingDialog(Host.app.helpScreen), Host.top());
		// While the dialog is on top the canvas carries its Cancel command instead of the menu's.
		assertEquals("Cancel/4", Host.commands());
		Host.command("Cancel");
		assertSame(Host.screen(), Host.top());
		// Closing the dialog brings the menu's commands back.
		assertEquals("Exit/4 Help/1", Host.commands());
	}

	@Test
	public void aThumbnailOpensItsPictureThatScrollsAndReturns() throws Exception {
		Host.tap(Host.button("Gallery"));
		Container gallery = Host.screen();
		// RIGHT then FIRE opens the focused thumbnail's full picture.
		Host.key(Canvas.RIGHT);
		Host.key(Canvas.FIRE);
		PictureScreen picture = (PictureScreen) Host.screen();
		// The private picture field is read by reflection; 480 is the width of the loaded picture.
		assertEquals(480, ((Bitmap) Host.field(picture, PictureScreen.class, "picture")).getWidth());
		Host.key(Canvas.LEFT);
		Host.key(Canvas.RIGHT);
		Host.key(Canvas.DOWN);
		// The drag from (50,50) to (40,45) moves the picture by 10 and 5; the asserts expect
		// SCROLL_STEP + 10 and SCROLL_STEP + 5, so the LEFT at left 0 leaves it at 0 and only
		// RIGHT and DOWN each add one step.
		Host.canvas.pointerPressed(50, 50);
		Host.canvas.pointerDragged(40, 45);
		Host.canvas.pointerReleased(40, 45);
		Host.settle();
		assertEquals(Container.SCROLL_STEP + 10, Host.field(picture, PictureScreen.class, "left"));
		assertEquals(Container.SCROLL_STEP + 5, Host.field(picture, PictureScreen.class, "top"));
		// A tap on the picture itself returns to the gallery that opened it.
		Host.tap(picture);
		assertSame(gallery, Host.screen());
	}

	@Test
	public void linkButtonsAskThePhoneToOpenTheirPage() throws Exception {
		// MicroEmulator reports platformRequest as a message, and the listener queues its text so
		// the test can wait up to five seconds for it.
		final BlockingQueue messages = new LinkedBlockingQueue();
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				messages.add(text);
			}
		});
		Host.tap(Host.button("News"));
		assertEquals("MIDlet requests that the device handle the following URL: http://news.google.com/news?q=Jeep+Wrangler",
				messages.poll(5, TimeUnit.SECONDS));
		// The request opens no screen, so the menu stays current.
		assertTrue(Host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void exitShowsTheEndScreenWhoseCommandEndsTheMidlet() throws Exception {
		// Exit on the menu puts an end Form on the display in place of the canvas.
		Host.command("Exit");
		Displayable end = AppController.display.getCurrent();
		assertTrue(end instanceof Form);
		// Firing the canvas's Exit again leaves the same Form current.
		Host.command("Exit");
		assertSame(end, AppController.display.getCurrent());
		// The Form's command and listener are private to Displayable, so both are reached by
		// reflection and the command fired directly; MIDlet's destroyed flag then shows
		// notifyDestroyed ran.
		Command command = (Command) ((Vector) Host.invoke(end, Displayable.class, "getCommands")).firstElement();
		((CommandListener) Host.invoke(end, Displayable.class, "getCommandListener")).commandAction(command, end);
		assertEquals(Boolean.TRUE, Host.field(Host.app, MIDlet.class, "destroyed"));
	}

	@Test
	public void aThumbnailThatCannotLoadGivesTheNetworkErrorDialog() throws Exception {
		// Renaming the thumbnail's file makes its resource unreadable while the gallery opens, and
		// finally restores it even if the tap fails, so later tests still find it.
		File icon = new File(TrendyJeepWrangler.class.getResource("/TrendyJeepWrangler/res/image5icon.jpg").toURI());
		File aside = new File(icon.getPath() + ".aside");
		assertTrue(icon.renameTo(aside));
		try {
			Host.tap(Host.button("Gallery"));
		} finally {
			aside.renameTo(icon);
		}
		assertTrue(Host.screen() instanceof GalleryScreen);
		// A dialog titled Network Error sits over the gallery, and its commands replace the
		// gallery's.
		assertEquals("Network Error", Host.field(Host.top(), Container.class, "title"));
		assertEquals("Back/4 /1", Host.commands());
		Host.command("Back");
		assertTrue(Host.screen() instanceof MainMenuScreen);
		// The dialog stays on top after Back leaves the gallery; only Home clears it.
		assertEquals("Network Error", Host.field(Host.top(), Container.class, "title"));
		Host.home();
		assertSame(Host.screen(), Host.top());
	}

	@Test
	public void arrowsMoveTheFocusAndStopAtTheEndsAndFirePresses() throws Exception {
		Container menu = Host.screen();
		// UP leaves the focus on the first button.
		Host.key(Canvas.UP);
		assertSame(Host.button("website"), menu.focus);
		// Six DOWN presses walk from the first of the seven buttons to the seventh, Home.
		for (int i = 0; i < 6; i++) {
			Host.key(Canvas.DOWN);
		}
		assertSame(Host.button("Home"), menu.focus);
		Container buttons = Host.button("Biography").parent;
		// scrollY above zero shows that moving the focus scrolled the buttons' container.
		assertTrue(buttons.scrollY > 0);
		Host.key(Canvas.FIRE);
		assertNotSame(menu, Host.screen());
	}

	@Test
	public void helpTextScrollsPastTheLastButtonAndByDragging() throws Exception {
		Host.command("Help");
		Container help = Host.screen();
		// One DOWN key scrolls the help screen by exactly one SCROLL_STEP.
		Host.key(Canvas.DOWN);
		assertEquals(Container.SCROLL_STEP, help.scrollY);
		// Dragging up from 100 to 60 scrolls 40 further.
		Host.canvas.pointerPressed(80, 100);
		Host.canvas.pointerDragged(80, 60);
		Host.canvas.pointerReleased(80, 60);
		Host.settle();
		assertEquals(Container.SCROLL_STEP + 40, help.scrollY);
		// A 200-pixel drag downward would take scrollY below zero, so it stops at 0.
		Host.canvas.pointerPressed(80, 100);
		Host.canvas.pointerDragged(80, 300);
		Host.canvas.pointerReleased(80, 300);
		Host.settle();
		assertEquals(0, help.scrollY);
	}

	@Test
	public void aPressDraggedOffIsNoClick() throws Exception {
		// A one-pixel move while pressed counts as a drag, so the release on the same point fires
		// no click and the menu stays current.
		int[] point = Host.center(Host.button("Home"));
		Container menu = Host.screen();
		Host.canvas.pointerPressed(point[0], point[1]);
		Host.canvas.pointerDragged(point[0] + 1, point[1]);
		Host.canvas.pointerReleased(point[0], point[1]);
		Host.settle();
		assertSame(menu, Host.screen());
	}
}

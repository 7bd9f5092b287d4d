/*
 * Checks through Host which commands the canvas offers on the gallery and on a picture, and how
 * the canvas handles commands aimed at a text box it holds together with a target panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

/**
 * The canvas's commands and the text box result.
 */
public class CanvasTest {
	@Before
	public void start() throws Exception {
		Host.start();
	}

	@Test
	public void firstCommandIsOkTheRestScreenAndTheSelectedItemBack() throws Exception {
		Host.tap(Host.button("Gallery"));
		// Type 1 is Command.SCREEN; on the picture the second command becomes type 2,
		// Command.BACK.
		assertEquals("Back/4 /1", Host.commands());
		Host.command("");
		Host.tap(Host.button("Pic1"));
		Host.key(Canvas.FIRE);
		assertEquals("Back/4 /2", Host.commands());
	}

	@Test
	public void textBoxOkStoresTheTextAndOtherCommandsDoNot() throws Exception {
		AppController engine = (AppController) Host.field(Host.canvas, GameCanvasScreen.class, "engine");
		TextPanel target = new TextPanel();
		// target and textBox are set directly, so no box is ever shown; commandAction gets the box
		// as its displayable.
		engine.target = target;
		engine.textBox = new TextBox("Name", "Wrangler", 20, TextField.ANY);
		Host.canvas.commandAction(new Command("Cancel", Command.CANCEL, 1), engine.textBox);
		assertEquals("", target.text);
		// A command other than okCommand drops the box without writing to the target.
		assertNull(engine.textBox);
		engine.textBox = new TextBox("Name", "Wrangler", 20, TextField.ANY);
		Host.canvas.commandAction(AppController.okCommand, engine.textBox);
		assertEquals("Wrangler", target.text);
	}
}

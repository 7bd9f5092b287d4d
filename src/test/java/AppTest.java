import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The app's jobs, driven through the host's own canvas callbacks.
 */
public class AppTest {
	@Before
	public void start() throws Exception {
		Host.start();
	}

	@Test
	public void opensOnHelpAndAboutWithNext() {
		assertTrue(Host.firstScreen instanceof HelpScreen);
		assertEquals("Next/4", Host.firstCommands);
	}

	@Test
	public void nextLeadsThroughLoadingToTheMainMenu() throws Exception {
		Host.command("Help");
		assertTrue(Host.screen() instanceof HelpScreen);
		Host.command("Next");
		assertTrue(Host.screen() instanceof MainMenuScreen);
		assertNull(AppContext.getInstance().getTop() == Host.screen() ? null : "dialog left up");
		assertEquals("website Gallery Video News Biography Home", Host.labels());
		assertEquals("Exit/4 Help/1", Host.commands());
	}
}

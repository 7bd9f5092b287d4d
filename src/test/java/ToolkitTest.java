/*
 * Calls toolkit classes directly after one shared launch, checking which sprite frame shows as
 * time passes, the values motions reach, the indexes selection listeners receive and when
 * MenuItem.equals holds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The toolkit's own calls: sprites and motions, list selection and menu item equality.
 */
public class ToolkitTest {
	@BeforeClass
	public static void start() throws Exception {
		// Runs once for the class, so every test here has the MIDlet running.
		Host.start();
	}

	@Test
	public void spriteFramesAreCutFromItsImageAndFollowTheFrameMotion() {
		Sprite sprite = Sprite.createFromPath("/TrendyJeepWrangler/res/image1icon.jpg", new ImageLoader(), 0, 0);
		// Frames are 40 by 40, 100 ms each.
		sprite.setFrameSize(40, 40, 100);
		sprite.setFrameMotion(1, 0, 400, 0, 400);
		Bitmap first = sprite.getCurrentFrame();
		assertEquals(40, first.getHeight());
		// After 250 ms the frame differs from the first, 40 more ms keeps the same frame, and 110
		// more, 400 in all, shows the first again.
		sprite.update(250);
		Bitmap third = sprite.getCurrentFrame();
		assertNotSame(first, third);
		sprite.update(40);
		assertSame(third, sprite.getCurrentFrame());
		sprite.update(110);
		assertSame(first, sprite.getCurrentFrame());
		// 80 high in 30 high frames is two whole rows: four frames, none past the bottom.
		sprite = Sprite.createFromPath("/TrendyJeepWrangler/res/image1icon.jpg", new ImageLoader(), 0, 0);
		sprite.setFrameSize(40, 30, 100);
		sprite.setFrameMotion(1, 0, 400, 0, 400);
		first = sprite.getCurrentFrame();
		sprite.update(400);
		assertSame(first, sprite.getCurrentFrame());
	}

	@Test
	public void eachMotionSetterDrivesItsOwnMotion() {
		// A sprite with no image still runs its motions.
		Sprite sprite = Sprite.createFromImage(null, 0, 0);
		sprite.setMotionScale(1, 100, 100, 0, 10);
		sprite.setMotionRotation(2, 0, 100, 0, 10);
		sprite.setMotionAlpha(1, 0, 100, 50, 0);
		sprite.update(50);
		assertEquals(0, sprite.motionScale.getValue());
		assertEquals(5, sprite.motionRotation.getValue());
		assertEquals(25, sprite.motionAlpha.getValue());
		// update takes elapsed time, so this call brings the total to 150 ms; each motion keeps
		// its own value, showing no setter overwrote another.
		sprite.update(100);
		assertEquals(5, sprite.motionScale.getValue());
		assertEquals(5, sprite.motionRotation.getValue());
		assertEquals(0, sprite.motionAlpha.getValue());
	}

	@Test
	public void selectionListenersGetTheOldAndNewIndexUntilRemoved() {
		ItemList list = new ItemList();
		final StringBuffer seen = new StringBuffer();
		SelectionListener listener = new SelectionListener() {
			public void selectionChanged(int previous, int selected) {
				seen.append(previous).append('>').append(selected).append(' ');
			}
		};
		list.addSelectionListener(listener);
		// The first report gives 0 as previous; setting the same index again still notifies, as
		// 3>3, and after removal setting 5 records nothing.
		list.setSelectedIndex(3);
		list.setSelectedIndex(3);
		list.removeSelectionListener(listener);
		list.setSelectedIndex(5);
		assertEquals("0>3 3>3 ", seen.toString());
	}

	@Test
	public void menuItemsAreEqualByClassLabelIconAndPriority() {
		Bitmap icon = new Bitmap(null);
		// Two null labels are equal and null against a label is unequal either way round.
		assertTrue(new MenuItem(null).equals(new MenuItem(null)));
		assertFalse(new MenuItem(null).equals(new MenuItem("Back")));
		assertFalse(new MenuItem("Back").equals(new MenuItem(null)));
		assertTrue(new MenuItem("Back", icon).equals(new MenuItem("Back", icon)));
		// Two separately made Bitmaps count as different icons, even both built from null.
		assertFalse(new MenuItem("Back", icon).equals(new MenuItem("Back", new Bitmap(null))));
		assertFalse(new MenuItem("Back", 1).equals(new MenuItem("Back", 2)));
		// A ButtonCommand with the same label is still unequal, since the class is compared.
		assertFalse(new MenuItem("Cancel").equals(new ButtonCommand(null, "Cancel")));
		MenuItem item = new MenuItem("Back");
		// Hiding then showing leaves the item visible.
		item.setVisible(false);
		item.setVisible(true);
		assertTrue(item.isVisible());
	}
}

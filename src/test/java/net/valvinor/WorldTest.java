/*
 * Checks the frame a world opens: it is visible, not resizable and carries the given title,
 * too-small sizes are enlarged, and destroy closes it. The status labels show the drawing area's
 * size and the pointer position, and the position clears when the pointer leaves.
 */
package net.valvinor;

import static java.awt.event.MouseEvent.MOUSE_EXITED;
import static java.awt.event.MouseEvent.MOUSE_MOVED;
import static java.awt.event.MouseEvent.NOBUTTON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

public class WorldTest {

	@Test
	public void smallWorldOpensAtTheMinimumAndDestroyClosesIt() {
		World world = new World("small", 100, 50);
		JFrame frame = world.getMainFrame().getFrame();
		// Asked for 100 x 50, the world opens at 250 x 200, and the drawing area has the same
		// width.
		assertEquals(250, world.getWidth());
		assertEquals(200, world.getSize().getHeight(), 0);
		assertEquals("small", frame.getTitle());
		assertFalse(frame.isResizable());
		assertTrue(frame.isShowing());
		assertEquals(250, world.getMainFrame().getWindow2D().getWidth());

		world.destroy();
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void statusBarShowsTheSizeAndThePointer() {
		World world = new World("status", 300, 220);
		try {
			Scenes.mouse(world, MOUSE_MOVED, 30, 40, NOBUTTON);
			String status = Scenes.labels(world.getMainFrame().getFrame().getContentPane());
			// Scenes.labels puts a space after each label text, hence the trailing spaces in the
			// expected texts.
			assertTrue(status, status.contains("size: 300 x 220 "));
			assertTrue(status, status.contains("position: 30, 40 "));

			Scenes.mouse(world, MOUSE_EXITED, 300, 40, NOBUTTON);
			status = Scenes.labels(world.getMainFrame().getFrame().getContentPane());
			assertFalse(status, status.contains("30, 40"));
		} finally {
			world.destroy();
		}
	}
}

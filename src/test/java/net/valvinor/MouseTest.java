/*
 * Sends AWT mouse events to the world's drawing area and records what listeners on a circle, a
 * group, polygons and the background hear. Shapes get events in their own coordinates and only
 * over their area. A press inside keeps its drag and release even outside. A group hears its
 * children's area. The background hears every event and tracks the pointer and buttons.
 */
package net.valvinor;

import static java.awt.event.MouseEvent.BUTTON1;
import static java.awt.event.MouseEvent.MOUSE_CLICKED;
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_EXITED;
import static java.awt.event.MouseEvent.MOUSE_MOVED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static java.awt.event.MouseEvent.MOUSE_WHEEL;
import static java.awt.event.MouseEvent.NOBUTTON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.valvinor.mouse.MouseButton;
import net.valvinor.mouse.MouseEvent;
import net.valvinor.mouse.MouseEventSource;
import net.valvinor.mouse.MouseListener;

public class MouseTest {

	/** Writes down each call as "name x,y". */
	static class Recorder implements MouseListener {
		final List<String> calls = new ArrayList<>();

		private void add(String name, MouseEvent e) {
			// Rounding the double coordinates gives whole numbers, so the recorded lists compare
			// exactly.
			calls.add(name + " " + Math.round(e.getX()) + "," + Math.round(e.getY()));
		}

		@Override public void onMouseClicked(MouseEvent e) { add("clicked", e); }
		@Override public void onMousePressed(MouseEvent e) { add("pressed", e); }
		@Override public void onMouseReleased(MouseEvent e) { add("released", e); }
		@Override public void onMouseEntered(MouseEvent e) { add("entered", e); }
		@Override public void onMouseExited(MouseEvent e) { add("exited", e); }
		@Override public void onMouseDragged(MouseEvent e) { add("dragged", e); }
		@Override public void onMouseMoved(MouseEvent e) { add("moved", e); }
		@Override public void onMouseWheelMoved(MouseEvent e) { add("wheel", e); }
	}

	private World world;
	private Group group;
	private Circle circle;
	private final Recorder recorder = new Recorder();

	@Before
	public void openWorld() {
		world = new World("mouse", 300, 300);
		// the circle's centre (20,0) in a group at 100,100 turned by 90 degrees stands at 100,120
		group = new Group(world.getRootGroup(), 100, 100, Math.PI / 2);
		circle = new Circle(group, 20, 0, 10, Color.RED);
	}

	@After
	public void closeWorld() {
		world.destroy();
	}

	private void move(int x, int y) {
		Scenes.mouse(world, MOUSE_MOVED, x, y, NOBUTTON);
	}

	/** Adds the recorder to the source off the GUI thread, puts the pointer at x,y and forgets what that gave. */
	private void listen(MouseEventSource source, int x, int y) {
		source.addMouseListener(recorder);
		move(x, y);
		// The move to x,y may already have produced entered and moved calls; clearing them lets
		// each test start from an empty record.
		recorder.calls.clear();
	}

	@Test
	public void objectGetsEventsInItsOwnCoordinatesOnlyOverIt() {
		listen(circle, 10, 10);
		// 10,10 lies outside the circle, so the click is not delivered.
		Scenes.mouse(world, MOUSE_CLICKED, 10, 10, BUTTON1);
		assertEquals(List.of(), recorder.calls);

		move(103, 121);
		Scenes.mouse(world, MOUSE_PRESSED, 103, 121, BUTTON1);
		Scenes.mouse(world, MOUSE_RELEASED, 103, 121, BUTTON1);
		Scenes.mouse(world, MOUSE_CLICKED, 103, 121, BUTTON1);
		Scenes.mouse(world, MOUSE_WHEEL, 103, 121, NOBUTTON);
		move(10, 10);
		// 103,121 is 3,21 from the group's origin. Undoing the pi/2 turn gives 21,-3, and
		// subtracting the centre 20,0 gives 1,-3. Leaving to 10,10 gives -90,-90, turned back to
		// -90,90, minus 20,0 is -110,90; exited reports that point even though it is outside.
		assertEquals(List.of("entered 1,-3", "moved 1,-3", "pressed 1,-3", "released 1,-3",
				"clicked 1,-3", "wheel 1,-3", "exited -110,90"), recorder.calls);

		// After removal on the GUI thread, neither a move nor a click over the circle reaches the
		// recorder.
		Scenes.onGui(() -> circle.removeMouseListener(recorder));
		recorder.calls.clear();
		move(100, 120);
		Scenes.mouse(world, MOUSE_CLICKED, 100, 120, BUTTON1);
		assertEquals(List.of(), recorder.calls);
	}

	@Test
	public void pressInsideKeepsItsDragAndReleaseOutside() {
		listen(circle, 100, 120);
		Scenes.mouse(world, MOUSE_PRESSED, 100, 120, BUTTON1);
		Scenes.mouse(world, MOUSE_DRAGGED, 200, 120, BUTTON1);
		Scenes.mouse(world, MOUSE_RELEASED, 200, 120, BUTTON1);
		Scenes.mouse(world, MOUSE_PRESSED, 200, 120, BUTTON1);
		Scenes.mouse(world, MOUSE_DRAGGED, 100, 120, BUTTON1);
		// 200,120 maps to 0,-100 in the circle's coordinates. After a press inside, dragging out
		// gives exited and then dragged, and the release outside still arrives. The second press
		// starts outside and is not delivered; dragging back in gives only entered, with no drag.
		assertEquals(List.of("pressed 0,0", "exited 0,-100", "dragged 0,-100", "released 0,-100",
				"entered 0,0"), recorder.calls);
	}

	@Test
	public void groupHearsItsChildrensArea() {
		listen(group, 10, 10);
		Scenes.mouse(world, MOUSE_CLICKED, 10, 10, BUTTON1);
		Scenes.mouse(world, MOUSE_CLICKED, 100, 120, BUTTON1);
		// The group hears a click over its circle in its own coordinates: 100,120 turned back is
		// 20,0. The click at 10,10 is over no child and gives nothing.
		assertEquals(List.of("clicked 20,0"), recorder.calls);
	}

	@Test
	public void polygonWithStraightFirstCornerAnswersHitTestsAndConcaveOneRefuses() {
		// Five vertices, with 5,0 lying on the straight edge from 0,0 to 10,0; the hit test still
		// finds 5,5 inside. At 0,0 in the root group, the world and the square's own coordinates
		// agree.
		Polygon square = new Polygon(world.getRootGroup(), 0, 0, Color.BLUE, true, 0, 0, 5, 0, 10, 0, 10, 10, 0, 10);
		listen(square, 50, 50);
		Scenes.mouse(world, MOUSE_CLICKED, 5, 5, BUTTON1);
		assertEquals(List.of("clicked 5,5"), recorder.calls);

		// The vertex 5,5 makes this shape concave; built without a group, its containsInternal
		// must throw UnsupportedOperationException.
		Polygon concave = new Polygon(0, 0, Color.BLUE, true, 0, 0, 10, 0, 5, 5, 10, 10, 0, 10);
		try {
			concave.containsInternal(new net.valvinor.geom.Position(1, 1));
			throw new AssertionError("a concave polygon answered a hit test");
		} catch (UnsupportedOperationException expected) {
		}
	}

	@Test
	public void backgroundGetsEveryEventAndTracksTheMouse() {
		Background background = world.getBackground();
		background.addMouseListener(recorder);
		move(30, 40);
		// The tracked position prints in Position's "[x, y]" form.
		assertEquals("[30.0, 40.0]", String.valueOf(background.getMousePosition()));
		Scenes.mouse(world, MOUSE_PRESSED, 30, 40, BUTTON1);
		assertTrue(background.isMouseButtonDown(MouseButton.LEFT));
		Scenes.mouse(world, MOUSE_RELEASED, 30, 40, BUTTON1);
		assertFalse(background.isMouseButtonDown(MouseButton.LEFT));
		Scenes.mouse(world, MOUSE_EXITED, 300, 40, NOBUTTON);
		// Leaving the area sets the tracked position to null, and the listener still hears the
		// exit at 300,40.
		assertNull(background.getMousePosition());
		assertEquals(List.of("moved 30,40", "pressed 30,40", "released 30,40", "exited 300,40"),
				recorder.calls);
		assertEquals(300, background.getWidth());

		background.setColor(Color.GREEN);
		assertTrue(Scenes.near(Scenes.paint(world), 10, 10, Color.GREEN));
	}
}

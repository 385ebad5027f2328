/*
 * Paints shapes into the world and checks pixels. Filled shapes show colour at their centre, and
 * hollow ones only on their outline. Setters change what is painted, and negative sizes and bad
 * polygon vertex lists are refused with IllegalArgumentException. toString reports position,
 * colour and size.
 */
package net.valvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class ShapesTest {

	private final World world = new World("shapes", 300, 300);
	private final Group root = world.getRootGroup();

	@After
	public void closeWorld() {
		world.destroy();
	}

	private boolean near(int x, int y, Color color) {
		return Scenes.near(Scenes.paint(world), x, y, color);
	}

	/** True when the colour stands somewhere on the row, within 20 pixels right of x. */
	private static boolean onRow(BufferedImage image, int x, int y, Color color) {
		// Text pixels cannot be placed exactly, so the search spans 20 pixels of the row, each
		// with Scenes.near's one-pixel margin.
		for (int dx = 0; dx < 20; dx++)
			if (Scenes.near(image, x + dx, y, color))
				return true;
		return false;
	}

	@Test
	public void eachShapeIsPaintedInItsColourAtItsPlace() {
		new Rectangle(root, 30, 30, 20, 10, 0, Color.BLUE, false);
		new Rectangle(root, 80, 30, 20, 10, 0, Color.BLUE);
		new Circle(root, 30, 80, 10, Color.RED).setFilled(false);
		new Circle(root, 80, 80, 10, Color.RED);
		new Ellipse(root, 30, 130, 15, 5, 0, Color.GREEN, false);
		new Ellipse(root, 80, 130, 15, 5, 0, Color.GREEN);
		new Polygon(root, 30, 180, Color.ORANGE, false, -10, -10, 10, -10, 0, 10);
		new Polygon(root, 80, 180, Color.ORANGE, true, -10, -10, 10, -10, 0, 10);
		new Line(root, 150, 30, Math.PI / 2, Color.MAGENTA, 20);
		new Line(root, 200, 20, 200, 40, Color.CYAN);
		new Dot(root, 150, 80, Color.PINK);
		new Text(root, "Text", 150, 130, 0, Color.DARK_GRAY);

		BufferedImage image = Scenes.paint(world);
		// Shapes are centred on their position. The hollow 20 x 10 rectangle at 30,30 has its left
		// edge at 20,30 and nothing at its centre, while the filled one is coloured at 80,30.
		// Circles of radius 10 and ellipses of x radius 15 follow the same pattern.
		assertTrue(Scenes.near(image, 20, 30, Color.BLUE));
		assertFalse(Scenes.near(image, 30, 30, Color.BLUE));
		assertTrue(Scenes.near(image, 80, 30, Color.BLUE));
		assertTrue(Scenes.near(image, 20, 80, Color.RED));
		assertFalse(Scenes.near(image, 30, 80, Color.RED));
		assertTrue(Scenes.near(image, 80, 80, Color.RED));
		assertTrue(Scenes.near(image, 15, 130, Color.GREEN));
		assertFalse(Scenes.near(image, 30, 130, Color.GREEN));
		assertTrue(Scenes.near(image, 80, 130, Color.GREEN));
		// The triangle's top edge runs along y 170; the hollow one leaves 30,178 inside it empty,
		// and the filled one covers 80,178.
		assertTrue(Scenes.near(image, 30, 170, Color.ORANGE));
		assertFalse(Scenes.near(image, 30, 178, Color.ORANGE));
		assertTrue(Scenes.near(image, 80, 178, Color.ORANGE));
		// The line at angle pi/2 runs down from 150,30, so 150,38 is on it and 158,30 is not.
		assertTrue(Scenes.near(image, 150, 38, Color.MAGENTA));
		assertFalse(Scenes.near(image, 158, 30, Color.MAGENTA));
		assertTrue(Scenes.near(image, 200, 25, Color.CYAN));
		assertTrue(Scenes.near(image, 150, 80, Color.PINK));
		// Searched on row 126, just above the text's y of 130.
		assertTrue(onRow(image, 150, 126, Color.DARK_GRAY));
	}

	@Test
	public void settersChangeWhatIsPainted() {
		Circle circle = new Circle(root, 80, 80, 10, Color.RED);
		circle.setRadius(20);
		// Radius 20 puts 95,80 inside the circle; making it hollow then leaves the centre empty.
		assertTrue(near(95, 80, Color.RED));
		circle.setColor(Color.BLUE);
		assertTrue(near(80, 80, Color.BLUE));
		circle.setFilled(false);
		assertFalse(near(80, 80, Color.BLUE));

		Rectangle rectangle = new Rectangle(root, 200, 200, 10, 10);
		rectangle.setWidth(40);
		// Rectangles default to black. Width 40 spans 180 to 220 around x 200, height 40 reaches y
		// 215, and a 4 x 4 size no longer reaches 200,210.
		assertTrue(near(215, 200, Color.BLACK));
		rectangle.setHeight(40);
		assertTrue(near(200, 215, Color.BLACK));
		rectangle.setSize(new net.valvinor.geom.Size(4, 4));
		assertFalse(near(200, 210, Color.BLACK));

		Ellipse ellipse = new Ellipse(root, 200, 50, 5, 5);
		ellipse.setRadiusX(20);
		// Ellipse radii work the same way: x radius 20 reaches 215,50, y radius 20 reaches 200,65,
		// and 2,2 leaves 210,50 empty.
		assertTrue(near(215, 50, Color.BLACK));
		ellipse.setRadiusY(20);
		assertTrue(near(200, 65, Color.BLACK));
		ellipse.setRadiuses(2, 2);
		assertFalse(near(210, 50, Color.BLACK));

		Line line = new Line(root, 20, 250, 40, 250, Color.GREEN);
		line.setEndPosition(20, 290);
		assertTrue(near(20, 280, Color.GREEN));
		// The new end makes the line vertical from 20,250 to 20,290. The new start then makes it
		// run from 60,290 to 20,290, so 50,290 is on it and 20,270 is not.
		line.setStartPosition(60, 290);
		assertTrue(near(50, 290, Color.GREEN));
		assertFalse(near(20, 270, Color.GREEN));

		Dot dot = new Dot(root, 250, 100);
		boolean[] changed = { false };
		// A one-element array lets the lambda set a flag the test reads afterwards.
		root.addComponentPropertyListener(event -> changed[0] = true);
		dot.setColor(Color.RED);
		assertTrue("a shown dot's new colour asks for no repaint", changed[0]);
		assertTrue(near(250, 100, Color.RED));

		Text text = new Text(root, "", 100, 150, 0, Color.MAGENTA);
		assertFalse(onRow(Scenes.paint(world), 100, 146, Color.MAGENTA));
		text.setText("MMM");
		// An empty text paints nothing; colour appears on the row only after setText.
		assertTrue(onRow(Scenes.paint(world), 100, 146, Color.MAGENTA));
	}

	@Test
	public void negativeSizesAreRefusedAndLeaveTheShape() {
		Circle circle = new Circle(root, 50, 50, 10);
		Rectangle rectangle = new Rectangle(root, 50, 50, 10, 20);
		Ellipse ellipse = new Ellipse(root, 50, 50, 10, 20);
		Runnable[] refused = { () -> circle.setRadius(-1), () -> rectangle.setWidth(-1),
				() -> rectangle.setHeight(-1), () -> rectangle.setSize(5, -1), () -> ellipse.setRadiusX(-1),
				() -> ellipse.setRadiusY(-1), () -> ellipse.setRadiuses(5, -1) };
		for (Runnable setter : refused) {
			try {
				setter.run();
				fail("a negative size was taken");
			} catch (IllegalArgumentException expected) {
			}
		}
		// Each setter threw before changing anything, even the valid first value in setSize(5, -1)
		// and setRadiuses(5, -1), so every size keeps its original value.
		assertEquals(10, circle.getRadius(), 0);
		assertEquals(10, rectangle.getWidth(), 0);
		assertEquals(20, rectangle.getHeight(), 0);
		assertEquals(10, ellipse.getRadiusX(), 0);
		assertEquals(20, ellipse.getRadiusY(), 0);
	}

	@Test
	public void polygonsWithAnOddCountOrUnderThreeVerticesAreRefused() {
		// Five coordinates is an odd count; four give only two vertices.
		int[][] refused = { { 0, 0, 10, 0, 10 }, { 0, 0, 10, 0 } };
		for (int[] points : refused) {
			try {
				new Polygon(root, 0, 0, points);
				fail("polygon taken");
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void toStringDescribesTheShape() {
		String circle = new Circle(3, 4, 5, Color.RED, true).toString();
		assertTrue(circle, circle.contains("position=[3.0, 4.0]"));
		// The colour appears in the "[r,g,b]" form StringFormatter.ColorToString builds.
		assertTrue(circle, circle.contains("color=[255,0,0]"));
		assertTrue(circle, circle.contains("radius=5.0"));
		String dot = new Dot(1, 2, Color.BLUE).toString();
		assertTrue(dot, dot.contains("color=[0,0,255]"));
	}
}

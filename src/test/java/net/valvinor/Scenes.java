package net.valvinor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs code on the GUI thread, paints what a window shows and sends it AWT events.
 */
public class Scenes {

	public static void onGui(Runnable runnable) {
		try {
			SwingUtilities.invokeAndWait(runnable);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Paints the component into an image of its size, as the screen would show it. */
	public static BufferedImage paint(Component component) {
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		onGui(() -> {
			Graphics2D g = image.createGraphics();
			component.paint(g);
			g.dispose();
		});
		return image;
	}

	static BufferedImage paint(World world) {
		return paint(world.getMainFrame().getWindow2D());
	}

	/** True when the colour stands at x,y or at a pixel beside it. */
	public static boolean near(BufferedImage image, int x, int y, Color color) {
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				if ((image.getRGB(x + dx, y + dy) & 0xffffff) == (color.getRGB() & 0xffffff))
					return true;
		return false;
	}

	/** Sends a mouse event of the given id to the world's drawing area, on the GUI thread. */
	static void mouse(World world, int id, int x, int y, int button) {
		Component window = world.getMainFrame().getWindow2D();
		MouseEvent event = id == MouseEvent.MOUSE_WHEEL
				? new MouseWheelEvent(window, id, System.currentTimeMillis(), 0, x, y, 0, false,
						MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1)
				: new MouseEvent(window, id, System.currentTimeMillis(), 0, x, y, 1, false, button);
		onGui(() -> window.dispatchEvent(event));
	}

	/** The texts of every label in the container, joined. */
	public static String labels(Container container) {
		StringBuilder result = new StringBuilder();
		for (Component component : container.getComponents()) {
			if (component instanceof JLabel)
				result.append(((JLabel) component).getText()).append(' ');
			else if (component instanceof Container)
				result.append(labels((Container) component));
		}
		return result.toString();
	}
}

/*
 * Checks several things about images: they load from a path, a File and a URL; they sit with their
 * reference point on their position; they can be swapped and resized. A bad path only prints an
 * error, and colour filters change the painted pixels until reset restores them.
 */
package net.valvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;

public class ImageTest {

	private static final Color RED = new Color(200, 50, 50);
	private final World world = new World("images", 300, 300);

	@After
	public void closeWorld() {
		world.destroy();
	}

	/** An opaque 10 x 10 PNG of one colour, as a file. */
	private static File png(Color color) throws IOException {
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				image.setRGB(x, y, color.getRGB());
		// A temporary file deleted when the JVM exits, so each call gives a fresh image and leaves
		// no files behind.
		File file = File.createTempFile("image", ".png");
		file.deleteOnExit();
		ImageIO.write(image, "png", file);
		return file;
	}

	private int rgb(int x, int y) {
		// Masks off alpha so results compare with plain RGB values.
		return Scenes.paint(world).getRGB(x, y) & 0xffffff;
	}

	@Test
	public void imagesFromPathFileAndUrlSitWithTheirReferencePointOnTheirPosition() throws IOException {
		File red = png(RED);
		// The 10 x 10 image with reference point 5,5 at 50,50 covers 45 to 54, so 46,46 is red and
		// 43,43 and its neighbours 42 to 44 are not. The one with reference 0,0 at 150,50 covers
		// 150 to 159.
		Image fromPath = new Image(world.getRootGroup(), 50, 50, 0, 1, red.getPath(), 5, 5);
		Image fromUrl = new Image(world.getRootGroup(), 150, 50, 0, 1, red.toURI().toURL(), 0, 0);
		BufferedImage painted = Scenes.paint(world);
		assertTrue(Scenes.near(painted, 46, 46, RED));
		assertFalse(Scenes.near(painted, 43, 43, RED));
		assertTrue(Scenes.near(painted, 155, 55, RED));
		assertFalse(Scenes.near(painted, 148, 48, RED));

		// With reference 0,0 the blue image now covers 50 to 59, and 46,46 shows the white
		// background.
		fromPath.setImage(png(Color.BLUE), 0, 0);
		assertEquals(Color.BLUE.getRGB() & 0xffffff, rgb(55, 55));
		assertEquals(0xffffff, rgb(46, 46));

		fromUrl.setResizeFactor(2);
		assertEquals(RED.getRGB() & 0xffffff, rgb(165, 65));
	}

	@Test
	public void badPathPrintsAnErrorAndThrowsNothing() {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures standard error; the finally block restores the old stream even if a call
		// throws, so later output still prints.
		System.setErr(new PrintStream(printed, true));
		try {
			new Image(world.getRootGroup(), 50, 50, 0, 1, "/no/such/image.png", 0, 0);
			Scenes.paint(world);
		} finally {
			System.setErr(err);
		}
		assertTrue(printed.toString().contains("/no/such/image.png"));
	}

	@Test
	public void filtersKeepAnOpaqueImageVisibleAndResetBringsItBack() throws IOException {
		Image image = new Image(world.getRootGroup(), 50, 50, 0, 1, png(RED), 0, 0);
		image.setColorGrayscaleFilter();
		// Grayscale turns the red image into one equal value on all three channels.
		assertEquals(0x5e5e5e, rgb(55, 55));

		image.setColorToneFilter(1f / 3, 1f);
		Color toned = new Color(rgb(55, 55));
		assertTrue(toned.toString(), toned.getGreen() > 0 && toned.getRed() == 0 && toned.getBlue() == 0);

		image.resetColorFilter();
		assertEquals(RED.getRGB() & 0xffffff, rgb(55, 55));
	}
}

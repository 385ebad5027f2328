/*
 * Checks that running the intro program opens a window titled "World" whose painted content pane
 * shows blue, red and grey at three fixed points and a "500 x 400" label, then disposes the
 * window.
 */
package net.valvinor.intro;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import org.junit.Test;

import net.valvinor.Scenes;

public class MainIntroTest {

	@Test
	public void introOpensTheWorldWindowWithItsShapes() {
		MainIntro.main(new String[0]);
		JFrame frame = null;
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable() && "World".equals(f.getTitle()))
				frame = (JFrame) f;
		try {
			BufferedImage image = Scenes.paint(frame.getContentPane());
			assertTrue(Scenes.near(image, 100, 50, Color.BLUE));
			assertTrue(Scenes.near(image, 100, 100, Color.RED));
			assertTrue(Scenes.near(image, 350, 200, new Color(128, 128, 128)));
			assertTrue(Scenes.labels(frame.getContentPane()).contains("500 x 400"));
		} finally {
			// Disposing in finally closes the window even when an assertion fails.
			frame.dispose();
		}
	}
}

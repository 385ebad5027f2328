/*
 * Drives the world's keyboard handling by dispatching AWT key and focus events to the frame on the
 * GUI thread. It checks three things: held keys are reported again while held, a release reaches
 * listeners added both on and off the GUI thread, and focus loss forgets every held key and stops
 * the reports.
 */
package net.valvinor;

import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

import net.valvinor.keyboard.KeyboardAdapter;
import net.valvinor.keyboard.KeyboardEvent;
import net.valvinor.keyboard.KeyboardListener;

public class KeyboardTest {

	private final World world = new World("keys", 300, 300);
	private final JFrame frame = world.getMainFrame().getFrame();
	private final List<String> calls = new CopyOnWriteArrayList<>();

	@After
	public void closeWorld() {
		world.destroy();
	}

	private void key(int id, int keyCode) {
		KeyEvent event = new KeyEvent(frame, id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		// Scenes.onGui waits until the event has been handled, so the key state can be asserted as
		// soon as key returns.
		Scenes.onGui(() -> frame.dispatchEvent(event));
	}

	@Test
	public void heldKeysAreReportedWhileHeldAndForgottenOnFocusLoss() throws InterruptedException {
		EventLoop.start(() -> world.addKeyboardListener(new KeyboardListener() {
			@Override public void onKeyPressed(KeyboardEvent event) { calls.add("pressed " + event.getKeys()); }
			@Override public void onKeyReleased(KeyboardEvent event) { calls.add("released " + event.getKeys()); }
		}));
		world.addKeyboardListener(new KeyboardAdapter() {
			@Override public void onKeyReleased(KeyboardEvent event) { calls.add("off the GUI thread"); }
		});
		key(KeyEvent.KEY_PRESSED, VK_LEFT);
		key(KeyEvent.KEY_PRESSED, VK_UP);
		assertTrue(world.isKeyDown(VK_LEFT));
		assertEquals(2, world.getKeysPressed().getCount());
		// Waits for repeated pressed reports; the last one must list both held keys.
		Thread.sleep(120);
		String both = "pressed " + world.getKeysPressed();
		assertTrue(calls.toString(), calls.size() >= 2 && calls.get(calls.size() - 1).equals(both));

		key(KeyEvent.KEY_RELEASED, VK_LEFT);
		assertFalse(world.isKeyPressed(VK_LEFT));
		// The release reaches both listeners, in the order they were added.
		assertEquals(List.of("released {" + VK_LEFT + "}", "off the GUI thread"), calls.subList(calls.size() - 2, calls.size()));
		Thread.sleep(100);
		// After the release, only the up key is still reported as pressed.
		assertEquals("pressed {" + VK_UP + "}", calls.get(calls.size() - 1));

		Scenes.onGui(() -> frame.dispatchEvent(new FocusEvent(frame, FocusEvent.FOCUS_LOST)));
		assertTrue(world.getKeysPressed().isEmpty());
		int count = calls.size();
		Thread.sleep(60);
		// With no key held after focus loss, no further report arrives.
		assertEquals(count, calls.size());
	}
}

/*
 * Checks that both EventLoop.start methods, this package's and net.valvinor.eventloop's, run their
 * code on the Swing event dispatch thread and have finished it before they return.
 */
package net.valvinor;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class EventLoopTest {

	@Test
	public void startRunsOnInitOnTheGuiThreadAndReturnsAfterIt() {
		// Copy-on-write because it is written on the GUI thread and read on the test thread.
		List<Boolean> onGui = new CopyOnWriteArrayList<>();
		EventLoop.start(() -> onGui.add(SwingUtilities.isEventDispatchThread()));
		net.valvinor.eventloop.EventLoop.start(() -> onGui.add(SwingUtilities.isEventDispatchThread()));
		assertEquals(List.of(true, true), onGui);
	}
}

/*
 * Checks that SyncGui.invokeAndWait runs its task on the Swing event dispatch thread and returns
 * the task's result, both with and without a return value.
 */
package net.valvinor.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class SyncGuiTest {

	@Test
	public void invokeAndWaitRunsOnTheGuiThreadAndReturnsItsResult() {
		String result = SyncGui.invokeAndWait(new RunnableWithResult<String>() {
			@Override
			public String runAndReturnResult() {
				// The result shows which thread ran the body.
				return SwingUtilities.isEventDispatchThread() ? "gui" : "other";
			}
		});
		assertEquals("gui", result);

		AtomicBoolean ran = new AtomicBoolean();
		// The lambda cannot assign a local variable, so it records its result in an AtomicBoolean.
		SyncGui.invokeAndWait(() -> ran.set(SwingUtilities.isEventDispatchThread()));
		assertTrue(ran.get());
	}
}

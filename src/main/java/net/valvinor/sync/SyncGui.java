/*
 * Runs a task on the Swing event dispatch thread and blocks the caller until it finishes. Either
 * overload can be called from any thread, and the second also hands back the task's stored result.
 */
package net.valvinor.sync;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class SyncGui {

	public static void invokeAndWait(Runnable runnable) {
		try {
			// SwingUtilities.invokeAndWait throws an Error when called from the event dispatch
			// thread, so the task runs inline there.
			if (SwingUtilities.isEventDispatchThread()) {
				runnable.run();
			} else {
				SwingUtilities.invokeAndWait(runnable);
			}
		} catch (InterruptedException ex) {
			Logger.getLogger(SyncGui.class.getName()).log(Level.SEVERE, null, ex);
		} catch (InvocationTargetException ex) {
			Logger.getLogger(SyncGui.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	public static <T> T invokeAndWait(RunnableWithResult<T> runnable) {


		try {
			if (SwingUtilities.isEventDispatchThread()) {
				runnable.run();
			} else {
				SwingUtilities.invokeAndWait(runnable);
			}
		} catch (InterruptedException ex) {
			Logger.getLogger(SyncGui.class.getName()).log(Level.SEVERE, null, ex);
		} catch (InvocationTargetException ex) {
			Logger.getLogger(SyncGui.class.getName()).log(Level.SEVERE, null, ex);
		}

		// After an interrupt or a task exception, which are only logged, this returns whatever was
		// stored so far, which is null if run never finished.
		return runnable.getResult();
	}
}

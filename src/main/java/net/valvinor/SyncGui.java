/*
 * Runs a task on the Swing event dispatch thread and waits for it to finish. Calling the task
 * directly when already on that thread avoids SwingUtilities.invokeAndWait, which throws an Error
 * when called from it.
 */
package net.valvinor;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

class SyncGui
{
   public static void invokeAndWait(Runnable runnable)
   {
      try
      {
         if ( SwingUtilities.isEventDispatchThread() ) runnable.run();
         else SwingUtilities.invokeAndWait( runnable );
      }
      catch (InterruptedException ex)
      {
         // An interruption, or an exception thrown by the task, is logged at SEVERE and not
         // rethrown; the caller carries on.
         Logger.getLogger(SyncGui.class.getName()).log(Level.SEVERE, null, ex);
      }
      catch (InvocationTargetException ex)
      {
         Logger.getLogger(SyncGui.class.getName()).log(Level.SEVERE, null, ex);
      }
   }

   public static <T> T invokeAndWait(SyncRunnableWithResult<T> runnable)
   {
      try
      {
         if ( SwingUtilities.isEventDispatchThread() )  runnable.run();
         else SwingUtilities.invokeAndWait( runnable );
      }
      catch (InterruptedException ex)
      {
         Logger.getLogger(SyncGui.class.getName()).log(Level.SEVERE, null, ex);
      }
      catch (InvocationTargetException ex)
      {
         Logger.getLogger(SyncGui.class.getName()).log(Level.SEVERE, null, ex);
      }

      // After a logged failure, this returns whatever the result field holds, or null if the task
      // never stored a value.
      return runnable.getResult();
   }
}

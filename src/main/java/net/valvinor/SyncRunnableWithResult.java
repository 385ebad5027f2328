/*
 * Task base class that keeps the value computed in run so getResult can return it afterwards.
 */
package net.valvinor;

abstract class SyncRunnableWithResult<T> implements Runnable
{
   private T result;

   @Override
   public void run()
   {
      result = runAndReturnResult();
   }

   public abstract T runAndReturnResult();

   public T getResult()
   {
      return result;
   }
}

/*
 * Runs runAndReturnResult and keeps its value for getResult; null until run completes.
 */
package net.valvinor.sync;

public abstract class RunnableWithResult<T> implements Runnable {

	private T result;

	@Override
	public void run() {
		result = runAndReturnResult();
	}

	public abstract T runAndReturnResult();

	public T getResult() {
		return result;
	}

}

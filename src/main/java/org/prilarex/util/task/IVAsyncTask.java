/*
 * Contract for a task started with a tag and listener that can be cancelled and queried for its
 * result or error.
 */
package org.prilarex.util.task;

public interface IVAsyncTask<T> {
	
	public void cancelTask();

	public void executeTask(int tag,IVAsyncTaskListener<T> listener);
	
	public Exception getError();
	
	public T getResult();
	
}

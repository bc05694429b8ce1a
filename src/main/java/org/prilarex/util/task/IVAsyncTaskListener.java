/*
 * Receives each lifecycle event with the task's tag and the task itself, from which the result or
 * error can be read.
 */
package org.prilarex.util.task;

public interface IVAsyncTaskListener<T> {
	
	public void onEvent(EVAsyncTaskEvent event,int tag,IVAsyncTask<T> task);
	
}

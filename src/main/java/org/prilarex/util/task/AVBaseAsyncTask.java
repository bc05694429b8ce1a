/*
 * Runs onTaskDo on a new thread and reports lifecycle events to a single listener. START fires on
 * the calling thread. READY, DONE and then one of SUCCEED, FAIL or CANCEL fire on the worker
 * thread. executeTask clears the cancel flag and error, stores the tag and listener, and starts
 * the worker. cancelTask only sets a flag that onTaskEnd reads after the work ends; it does not
 * interrupt onTaskDo.
 */
package org.prilarex.util.task;

import java.util.HashMap;

import org.prilarex.comm.VCommException;

public abstract class AVBaseAsyncTask<T> implements IVAsyncTask<T> {
	
	/**
	 * Caller-attached key and value data that executeTask does not reset.
	 */
	private final HashMap<Object,Object> mExtends = new HashMap<Object,Object>();
	
	/**
	 * volatile so a cancelTask from another thread is seen when the worker reads the flag in
	 * onTaskEnd.
	 */
	private volatile boolean mCanceled;
	
	private int mTag;
	
	private Exception mError;
	
	private T mResult;
	
	private IVAsyncTaskListener<T> mListener;
	
	public void addExtend(Object key,Object value){
		mExtends.put(key, value);
	}
	
	@Override
	public void cancelTask(){
		mCanceled = true;
	}
	
	@Override
	public void executeTask(int tag,IVAsyncTaskListener<T> listener) {
		mCanceled = false;
		mError = null;
		mTag = tag;
		// Must not be null, because every event method calls the listener directly.
		mListener = listener;
		executeWorker();
	}
	
	protected void executeWorker(){
		onTaskStart();
		
		(new Thread() {
			@Override
			public void run() {
				try {
					onTaskReady();
					setResult(onTaskDo());
				} catch (Exception e) {
					// Only Exception is caught, so an Error from onTaskDo ends the thread with no
					// DONE or final event.
					setError(e);
				}
				onTaskDone();
				onTaskEnd();
			}
		}).start();
	}
	
	@Override
	public Exception getError(){
		return mError;
	}
	
	public Object getExtend(Object key){
		return mExtends.get(key);
	}
	
	public IVAsyncTaskListener getListener(){
		return mListener;
	}
	
	@Override
	public T getResult(){
		return mResult;
	}
	
	public int getTag(){
		return mTag;
	}
	
	protected void onTaskCancel(){
		this.mListener.onEvent(EVAsyncTaskEvent.TASK_CANCEL,this.mTag,this);
	}
	
	public abstract T onTaskDo() throws VCommException;
	
	public void onTaskDone(){
		this.mListener.onEvent(EVAsyncTaskEvent.TASK_DONE,this.mTag,this);
	}
	
	public void onTaskEnd(){
		// Cancel takes precedence over error, so a cancelled task reports CANCEL even if onTaskDo
		// threw.
		if(!mCanceled){
			if(mError == null)
				onTaskSucceed();
			else
				onTaskFail();
		}
		else{
			onTaskCancel();
		}
	}
	
	protected void onTaskFail(){
		this.mListener.onEvent(EVAsyncTaskEvent.TASK_FAIL,this.mTag,this);
	}
	
	public void onTaskReady(){
		this.mListener.onEvent(EVAsyncTaskEvent.TASK_READY,this.mTag,this);
	}
	
	public void onTaskStart(){
		this.mListener.onEvent(EVAsyncTaskEvent.TASK_START,this.mTag,this);
	}
	
	protected void onTaskSucceed(){
		this.mListener.onEvent(EVAsyncTaskEvent.TASK_SUCCEED,this.mTag,this);
	}
	
	public void removeExtend(Object key){
		mExtends.remove(key);
	}
	
	public void setError(Exception error){
		mError = error;
	}

	public void setResult(T result) {
		mResult = result;
	}
	
}

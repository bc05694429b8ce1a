package org.prilarex.util.task;

/**
 * The stages an IVAsyncTask reports to its listener, in the order they happen; a task ends with
 * one of succeed, fail or cancel.
 */
public enum EVAsyncTaskEvent {
	TASK_START,
	TASK_READY,
	TASK_DONE,
	TASK_SUCCEED,
	TASK_FAIL,
	TASK_CANCEL
}

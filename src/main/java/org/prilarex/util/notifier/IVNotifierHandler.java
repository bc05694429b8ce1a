/*
 * Runs or schedules a Runnable; VNotifier posts each notification through it when one is set.
 */
package org.prilarex.util.notifier;

public interface IVNotifierHandler {

	public void post(Runnable runnable);
	
}

/*
 * Receives a notification's integer key and its data object from VNotifier.
 */
package org.prilarex.util.notifier;

public interface IVNotifierListener {
	
	public void onNotify(int type,Object data);
	
}

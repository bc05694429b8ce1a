/*
 * Immutable pair of a key and a listener, stored by VNotifier so a pack name's listeners can later
 * be removed.
 */
package org.prilarex.util.notifier;

public class VNotifierListenerPack {
	
	private final int mKey;
	
	private final IVNotifierListener mListener;

	public VNotifierListenerPack(int key, IVNotifierListener listener) {
		mKey = key;
		mListener = listener;
	}

	public int getKey() {
		return mKey;
	}

	public IVNotifierListener getListener() {
		return mListener;
	}
	
}

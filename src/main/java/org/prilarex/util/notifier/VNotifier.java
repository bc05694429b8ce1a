/*
 * Delivers data to the listeners registered under an integer key, either directly or through a
 * Runnable posted to a handler when one is set. Each addListener also records the key and listener
 * under a pack name. removeListeners(packName) can then remove a whole group registered from
 * several keys in one call. getGlobalNotifier lazily creates one shared instance with no handler,
 * while createNotifier builds a separate instance with the given handler.
 */
package org.prilarex.util.notifier;

import java.util.ArrayList;
import java.util.HashMap;

public class VNotifier {
	
	private static VNotifier GLOBAL_NOTIFIER; 
	
	/**
	 * Listeners per key in registration order; a listener added twice is notified twice.
	 */
	private final HashMap<Integer, ArrayList<IVNotifierListener>> mListeners = new HashMap<Integer, ArrayList<IVNotifierListener>>();
	
	/**
	 * Pack name to the key and listener pairs added under it; it is read only by
	 * removeListeners(Object).
	 */
	private final HashMap<Object, ArrayList<VNotifierListenerPack>> mPacks = new HashMap<Object, ArrayList<VNotifierListenerPack>>();
	
	private IVNotifierHandler mHandler;
	
	public static VNotifier createNotifier(IVNotifierHandler handler){
		return new VNotifier().setHandler(handler);
	}
	
	public static VNotifier getGlobalNotifier(){
		if(GLOBAL_NOTIFIER == null)
			GLOBAL_NOTIFIER = new VNotifier();
		return GLOBAL_NOTIFIER;
	}
	
	private VNotifier(){
		
	}
	
	/**
	 * Nothing checks for duplicates, so the same listener may be recorded under several keys and
	 * pack names.
	 */
	public void addListener(Object packName,final int key,final IVNotifierListener listener){
		ArrayList<IVNotifierListener> listeners = mListeners.get(key);
		if(listeners == null){
			listeners = new ArrayList<IVNotifierListener>();
			mListeners.put(key, listeners);
		}
		listeners.add(listener);
		
		ArrayList<VNotifierListenerPack> packs = mPacks.get(packName);
		if(packs == null){
			packs = new ArrayList<VNotifierListenerPack>();
			mPacks.put(packName, packs);
		}
		packs.add(new VNotifierListenerPack(key, listener));
		
	}
	
	public void clearListeners(){
		mListeners.clear();
	}
	
	/**
	 * With a handler, the list is copied and iterated when the posted Runnable runs, not when
	 * notifyListener is called. Without one, listeners run before this returns. A listener may
	 * remove listeners while it is notified.
	 */
	public void notifyListener(final int key,final Object data){
		final ArrayList<IVNotifierListener> list = mListeners.get(key);
		// A key with no listeners posts nothing and notifies nothing.
		if(list != null){
			if(mHandler != null){
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						for(IVNotifierListener listener : new ArrayList<IVNotifierListener>(list)){
							listener.onNotify(key, data);
						}
					}
				});
			}
			else{
				for(IVNotifierListener listener : new ArrayList<IVNotifierListener>(list)){
					listener.onNotify(key, data);
				}
			}
		}
	}
	
	public void removeListener(int key,IVNotifierListener listener){
		ArrayList<IVNotifierListener> list = mListeners.get(key);
		// Only the first matching entry is removed, so a listener added twice under a key stays
		// registered once.
		if(list != null){
			// The key is dropped when its last listener is the one removed.
			if(list.size() == 1 && list.contains(listener))
				mListeners.remove(key);
			else
				list.remove(listener);
		}
	}
	
	public void removeListeners(int key){
		mListeners.remove(key);
	}
	
	/**
	 * The pack record goes with its listeners.
	 */
	public void removeListeners(Object packName){
		// The pack record is taken out first, so a second call with the same name finds nothing.
		ArrayList<VNotifierListenerPack> packs = mPacks.remove(packName);
		if(packs != null){
			for(VNotifierListenerPack pack : packs){
				System.out.println("remove :" + pack.getKey());
				this.removeListener(pack.getKey(), pack.getListener());
			}
		}
	}
	
	/**
	 * Returns this so createNotifier can chain it; passing null makes delivery synchronous again.
	 */
	public VNotifier setHandler(IVNotifierHandler handler){
		mHandler = handler;
		return this;
	}
	
}

/*
 * Ordered list of request results; iteration follows the order of addPack calls, and gePack reads
 * by position, throwing IndexOutOfBoundsException outside 0 to count()-1.
 */
package org.prilarex.comm.request;

import java.util.ArrayList;
import java.util.Iterator;

public class VRequestResultPackList implements IVRequestResultPackList {
	
	private ArrayList<IVRequestResultPack> 		mPacks			=	new ArrayList<IVRequestResultPack>();
	
	@Override
	public void addPack(IVRequestResultPack pack) {
		mPacks.add(pack);
	}
	public int count(){
		return mPacks.size();
	}
	public  IVRequestResultPack gePack(int idx) {
		return mPacks.get(idx);
	}

	@Override
	public Iterator<IVRequestResultPack> iterator() {
		return mPacks.iterator();
	}
}

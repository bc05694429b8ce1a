/*
 * Ordered list of text request packs; iteration follows insertion order, and gePack reads by
 * position, throwing IndexOutOfBoundsException outside 0 to count()-1.
 */
package org.prilarex.comm.request;

import java.util.ArrayList;
import java.util.Iterator;

public class VRequestPackList implements IVRequestPackList {
	
	private ArrayList<IVTextRequestPack> 		mPacks				=	new ArrayList<IVTextRequestPack>();
	
	public void addPack(IVTextRequestPack pack) {
		mPacks.add(pack);
	}
	public int count(){
		return mPacks.size();
	}
	public IVTextRequestPack gePack(int idx) {
		return mPacks.get(idx);
	}

	@Override
	public Iterator<IVTextRequestPack> iterator() {
		return mPacks.iterator();
	}
}

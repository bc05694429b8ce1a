/*
 * Keeps files in the inherited ordered list plus a HashMap index by file key, and each method here
 * that adds, clears or replaces updates both. A repeated key leaves both entries in the list, but
 * the index points at the last one added. setCollection rebuilds the index, so lookups by key stay
 * in step when the list is swapped.
 */
package org.prilarex.comm.file;

import java.io.File;
import java.util.HashMap;

import org.prilarex.model.AVListModel;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.VList;

public class VCommFileList extends AVListModel<VCommFile> {
	
	private HashMap<String, VCommFile> mFiles			=	new HashMap<String, VCommFile>();
	
	public VCommFileList add(String key, File file) {
		return addFile(new VCommFile(key, file));
	}
	public VCommFileList add(String key, String filePath) {
		return add(key, new File(filePath));
	}
	public VCommFileList addFile(VCommFile commFile) {
		add(commFile);
		mFiles.put(commFile.getFileKey(), commFile);
		return this;
	}
	public void clear() {
		((VList) getCollection()).clear();
		mFiles.clear();
	}
	public VCommFile get(String fileKey) {
		return mFiles.get(fileKey);
	}
	public boolean hasFile(String key) {
		return mFiles.containsKey(key);
	}
	@Override
	public void setCollection(IVCollection collection) {
		super.setCollection(collection);
		// mFiles is still null if this runs before this class's field initialisers, so the map is
		// created here in that case.
		if(mFiles != null)	mFiles.clear();
		else				mFiles = new HashMap<String, VCommFile>();
		int count = this.count();
		for(int i = 0; i < count; i++) {
			VCommFile commFile = this.get(i);
			mFiles.put(commFile.getFileKey(), commFile);
		}
	}
}

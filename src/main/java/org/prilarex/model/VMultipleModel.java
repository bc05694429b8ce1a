package org.prilarex.model;

import org.prilarex.model.collection.VList;

/**
 * A model of several request models, of any types; get returns each as it was added.
 */
public class VMultipleModel extends AVListModel<IVModel> {

	@Override
	public IVModel get(int index) {
		return (IVModel) ((VList) getCollection()).get(index);
	}
}

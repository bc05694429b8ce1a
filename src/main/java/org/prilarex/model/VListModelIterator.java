/*
 * Walks an AVListModel by index from zero, rechecking count on each hasNext and fetching through
 * get(int); remove does nothing.
 */
package org.prilarex.model;

import java.util.Iterator;

class VListModelIterator implements Iterator {
    
    final AVListModel mListModel;
    
    private int mCur;
    
    VListModelIterator(AVListModel listModel) {
        this.mListModel = listModel;
    }
    
    @Override
    public boolean hasNext() {
        return this.mCur < this.mListModel.count();
    }
    
    @Override
    public IVModel next() {
        return this.mListModel.get(this.mCur++);
    }
    
    @Override
    public void remove() {}
}

/*
 * Ordered list model backed by a VList whose elements are models of type T. get resolves T from
 * the concrete subclass's generic superclass and replaces a raw collection element with a wrapper
 * of that class on first access. Iteration, toString and writeExternal all read through get. The
 * externalized form is the element count followed by each element via writeObject.
 */
package org.prilarex.model;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.ParameterizedType;
import java.util.Iterator;

import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.VList;

/**
 * 列表模型
 * @param <T>
 *
 */
public abstract class AVListModel<T extends IVModel> extends AVBaseModel implements Iterable<T> {
    
    /*
     * 内部使用的IVCollection对象
     */
    private VList mList;
    
    /**
     * 添加
     */
    public AVListModel<T> add(T clause) {
        this.mList.add(clause);
        return this;
    }
    
    @Override
    protected boolean checkCollection(IVCollection collection) {
        boolean result = false;
        if(collection instanceof VList) {
            this.mList = (VList)collection;
            result = true;
        }
        return result;
    }
    
   @Override
    protected IVCollection createCollection() {
        this.mList = new VList();
        return this.mList;
    }
    
    /**
     * 获得子句
     */
    public T get(int index) {
        // Reads the first type argument of the direct superclass, so it works only when the
        // concrete class itself extends AVListModel with a concrete T, as in class Users extends
        // AVListModel<User>; a subclass of Users has a plain class as superclass and the cast
        // throws.
        return this.get(index, (Class<T>)((java.lang.reflect.ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }
    
    /**
     * 获得子句
     */
    	public <E extends IVModel> E get(int index, Class<E> subClauseClass) {
    	    Object temp = this.mList.get(index);
    		E result = null;
    		// Exact class match only; a raw IVCollection is replaced in the list by a new
    		// subClauseClass wrapper so later reads return that same object.
    		if(temp.getClass().equals(subClauseClass)) {
    			result = (E)temp;
    		} else if(temp instanceof IVCollection) {
    			try {
    				result = subClauseClass.newInstance();
    				result.setCollection((IVCollection)temp);
    				this.mList.set(index, result);
    			} catch(Exception e) {
    				e.printStackTrace();
    				
    				throw new VModelOperateException("类型实例化错误");
    			}
    		} else {
    			throw new VModelOperateException("类型错误");
    		}
    		return result;
    }
    /**
     * 插入子句
     */
    public AVListModel<T> insert(int index, T clause) {
        this.mList.insert(index, clause);
        return this;
    }
    
    /**
     * 获得Iterator
     */
    @Override
    public Iterator<T> iterator() {
        return new VListModelIterator(this);
    }
    
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int count = in.readInt();
        for(int i = 0; i < count; i++) {
            // Appends to whatever the list already holds, in stream order.
            this.add((T)in.readObject());
        }
    }
    
    /**
     * 移除子句
     */
    public AVListModel<T> remove(int index) {
        this.mList.remove(index);
        return this;
    }
    
    /**
     * 移除子句
     */
    public AVListModel<T> remove(T clause) {
        this.mList.remove(clause);
        return this;
    }
    
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        
        result.append("[\r\n");
        for(T temp : this) {
            result.append(temp).append("\r\n");
        }
        result.append("]");
        
        return result.toString();
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(this.count());
        // Iterating goes through get, so raw collection elements are wrapped before being written.
        for(T clause :  this) {
            out.writeObject(clause);
        }
    }
}

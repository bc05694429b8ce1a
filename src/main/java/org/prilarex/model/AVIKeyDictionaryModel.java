/*
 * Model whose storage is a VIKeyDictionary addressed by integer member index and sized by
 * getMemberCount. Subclasses use the typed get and put helpers, which box primitives into VBool,
 * VInt, VLong, VFloat and VDouble, while strings and nested models are stored as they are.
 * writeExternal and readExternal share one stream format: a count, then for each present member
 * its index, a one-byte type tag and the value.
 */
package org.prilarex.model;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.prilarex.model.base.VBool;
import org.prilarex.model.base.VDouble;
import org.prilarex.model.base.VFloat;
import org.prilarex.model.base.VInt;
import org.prilarex.model.base.VLong;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.VIKeyDictionary;

/**
 * 以VIKeyDictionary类型为容器的模型，该模型可作为某些模型成员的类型，用以表现更灵活的结构
 * getXXX,putXXX是提供给子类使用的，外部不应该直接访问这些api
 * getMemberCount用于指定可以使用IKeyDictionary结构更新模型的时候的成员数量
 * 不要重写readExternal,writeExternal
 */
public abstract class AVIKeyDictionaryModel extends AVBaseModel {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Typed alias of the base collection, set in both createCollection and checkCollection so it
     * follows setCollection and deserialize.
     */
    private VIKeyDictionary mDictionary;
    
    @Override
    protected boolean checkCollection(IVCollection collection) {
        boolean result = false;
        if(collection instanceof VIKeyDictionary) {
            this.mDictionary = (VIKeyDictionary)collection;
            result = true;
        }
        return result;
    }
    
    @Override
    protected IVCollection createCollection() {
        // Called from the base class initializer, so getMemberCount must not read subclass
        // instance fields.
        this.mDictionary = new VIKeyDictionary(getMemberCount());
        return this.mDictionary;
    }

    /**
     * 获得VBool实体
     * @param index
     * @return
     */
    protected boolean getBool(int index) {
        // The getters cast without conversion, so a member of another type throws
        // ClassCastException.
        return ((VBool)this.mDictionary.get(index)).value();
    }
    
    /**
     * 获得VDouble实体
     * @param index
     * @return
     */
    protected double getDouble(int index) {
        return ((VDouble)this.mDictionary.get(index)).value();
    }

    /**
     * 获得VFloat实体
     * @param index
     * @return
     */
    protected float getFloat(int index) {
        return ((VFloat)this.mDictionary.get(index)).value();
    }
	
    /**
     * 获得VInt实体
     * @param index
     * @return
     */
	protected int getInt(int index) {
		return ((VInt)this.mDictionary.get(index)).value();
	}
	
	/**
	 * 获得VLong实体
	 * @param index
	 * @return
	 */
	protected long getLong(int index) {
		return ((VLong)this.mDictionary.get(index)).value();
	}
	
	/**
	 * 成员数量
	 * @return
	 */
	protected abstract int getMemberCount();
	
	/**
	 * 获得模型实体 - 注意：和其他get方法不同的是，本方法可能进行了一次类型转换
	 * @param index
	 * @param modelClass
	 * @return
	 */
	protected IVModel getModel(int index, Class<? extends IVModel> modelClass) {
	    if(modelClass == null) {
	        return null;
        }
	    IVModel result = null;
	    Object temp = this.mDictionary.get(index);
	    // Only an instance of exactly modelClass is returned as is; a subclass or other model goes
	    // to the branches below.
	    if(temp.getClass().equals(modelClass)) {
        	result = (IVModel)temp;
        } else if(temp instanceof IVCollection) {
            try {
                result = (IVModel)modelClass.newInstance();
                result.setCollection((IVCollection)temp);
                this.mDictionary.set(index, result);
            } catch(Exception e) {
                e.printStackTrace();
                
                // Instantiation failures and a rejected collection from setCollection both surface
                // as this exception.
                throw new VModelOperateException("类型实例化错误");
            }
        } else {
            throw new VModelOperateException("类型错误");
        }
	    return result;
	}
	
	/**
	 * 获得String实体
	 * @param index
	 * @return
	 */
	protected String getString(int index) {
		return (String)this.mDictionary.get(index);
	}
	
	/**
	 * 是否包含改成员
	 * @param index
	 * @return
	 */
	protected boolean has(int index) {
	    return this.mDictionary.has(index);
	}
	
	/**
	 * 设置VBool实体
	 * @param index
	 * @param field
	 */
	protected final void putBool(int index, boolean field) {
        this.mDictionary.put(index, VBool.pack(field));
    }
	
	/**
	 * 设置VDouble实体
	 * @param index
	 * @param field
	 */
	protected final void putDouble(int index, double field) {
        this.mDictionary.put(index, VDouble.pack(field));
    }

	/**
	 * 设置VFloat实体
	 * @param index
	 * @param field
	 */
    protected final void putFloat(int index, float field) {
        this.mDictionary.put(index, VFloat.pack(field));
    }
	
    /**
     * 设置VInt实体
     * @param index
     * @param field
     */
	protected final void putInt(int index, int field) {
		this.mDictionary.put(index, VInt.pack(field));
	}
	
	/**
	 * 设置VLong实体
	 * @param index
	 * @param field
	 */
	protected final void putLong(int index, long field) {
		this.mDictionary.put(index, VLong.pack(field));
	}
	
	/**
	 * 设置模型实体
	 * @param index
	 * @param field
	 */
	protected final void putModel(int index, IVModel field) {
		this.mDictionary.put(index, field);
	}
	
	/**
	 * 设置String实体
	 * @param index
	 * @param field
	 */
	protected final void putString(int index, String field) {
		this.mDictionary.put(index, field);
	}
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		int count = in.readInt();
		for(int i = 0; i < count; i++) {
			int index = in.readInt();
			// Tags 0 to 5 mirror writeExternal: int, long, float, double, boolean, then any other
			// object via readObject.
			byte type = in.readByte();
			switch(type) {
			case 0:
				this.putInt(index, in.readInt());
				break;
			case 1:
				this.putLong(index, in.readLong());
				break;
			case 2:
				this.putFloat(index, in.readFloat());
				break;
			case 3:
				this.putDouble(index, in.readDouble());
				break;
			case 4:
				this.putBool(index, in.readBoolean());
				break;
			case 5:
				// Written to the dictionary directly because strings and models share one untyped
				// put.
				this.mDictionary.put(index, in.readObject());
				break;
			}
		}
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// readExternal reads exactly this many entries, so count() must equal the number of
		// indices below getAllocSize for which has is true.
		out.writeInt(this.mDictionary.count());
		int allocateSize = this.mDictionary.getAllocSize();
		// Walks every allocated slot and skips empty ones: with members at 0 and 3 and an
		// allocation of 5, the stream holds count 2, then entries for 0 and 3.
		for(int i = 0; i < allocateSize; i++) {
			if(!this.mDictionary.has(i)) {
				continue;
			}
			Object temp = this.mDictionary.get(i);			
			out.writeInt(i);
			if(temp instanceof VInt) {
				out.writeByte(0);
				out.writeInt(((VInt)temp).value());
			} else if(temp instanceof VLong) {
				out.writeByte(1);
				out.writeLong(((VLong)temp).value());
			} else if(temp instanceof VFloat) {
				out.writeByte(2);
				out.writeFloat(((VFloat)temp).value());
			} else if(temp instanceof VDouble) {
				out.writeByte(3);
				out.writeDouble(((VDouble)temp).value());
			} else if(temp instanceof VBool) {
				out.writeByte(4);
				out.writeBoolean(((VBool)temp).value());
			} else {
				// Strings, nested models and anything else go through writeObject, so they must be
				// serializable by the ObjectOutput.
				out.writeByte(5);
				out.writeObject(temp);
			}
		}
	}
}

/*
 * Gives every model one IVCollection as its storage: the instance initializer fills it through the
 * subclass's createCollection, and setCollection swaps it only after the subclass's
 * checkCollection accepts the new one. count, merge and replace pass straight to the held
 * collection. serialize and deserialize pick a JSON serializer or deserializer by format and read
 * or replace that collection.
 */
package org.prilarex.model;

import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.serialize.EVSerializeFormat;
import org.prilarex.model.serialize.VFastJSONDeserializer;
import org.prilarex.model.serialize.VFastJSONSerializer;
import org.prilarex.model.serialize.VStandardJSONDeserializer;
import org.prilarex.model.serialize.VStandardJSONSerializer;

/**
 * 模型的基类，任意模型都是对IVCollection进行了包装
 */
public abstract class AVBaseModel implements IVModel {
    
    /*
     * 模型实例持有的数据容器，是模型的物理存储
     */
    private IVCollection mCollection;
    
    {
        // Runs before subclass field initializers and constructor bodies, so createCollection must
        // not depend on subclass instance state, and a subclass field set inside createCollection
        // must have no initializer of its own or it would be reset afterwards.
        mCollection = createCollection();
    }
    
    /**
     * 校验IVCollection是否合法
     * @param collection
     * @return  true - 合法，false - 不合法
     */
    protected abstract boolean checkCollection(IVCollection collection);
    
    /**
     * 实体数量
     * @return
     */
    public int count() {
        return this.mCollection.count();
    }
    
    /**
     * 创建模型的实际存储容器
     * @return
     */
    protected abstract IVCollection createCollection();
    
    /**
     * 反序列化
     */
    public void deserialize(EVSerializeFormat format, String serializedData) throws VModelException {
        switch(format) {
        case STANDARD_JSON:
            this.setCollection(new VStandardJSONDeserializer().deserialize(serializedData));
            break;
        case FAST_JSON:
            this.setCollection(new VFastJSONDeserializer().deserialize(serializedData));
            break;
        // Any other format leaves the current collection untouched.
        default:
            break;
        }
    }
    
    @Override
    public IVCollection getCollection() {
        return this.mCollection;
    }
    
    /**
     * 合并
     * @param model
     */
    public void merge(IVModel model) {
    	this.mCollection.merge(model.getCollection());
    }
    
    /**
     * 替换
     * @param model
     */
    public void replace(IVModel model) {
    	this.mCollection.replace(model.getCollection());
    }
    
    /**
     * 序列化
     */
    public String serialize(EVSerializeFormat format) throws VModelException {
        String result = null;
        
        switch(format) {
        case STANDARD_JSON:
            result = new VStandardJSONSerializer().serialize(this.mCollection);
            break;
        case FAST_JSON:
            result = new VFastJSONSerializer().serialize(this.mCollection);
            break;
        default:
            break;
        }
        // A format without a case yields null rather than an exception.
        return result;
    }
    
    @Override
    public void setCollection(IVCollection collection) {
        // Subclass checkCollection also stores its typed reference, so the check must run before
        // the assignment to keep both references on the same collection.
        if(!this.checkCollection(collection)) {
            throw new VModelOperateException("设置了类型错误的collection");
        }
        this.mCollection = collection;
    }
}

package org.prilarex.model;

import java.io.Externalizable;

import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.serialize.EVSerializeFormat;

/**
 * VWork的模型接口，基本所有的模型实现都要实现该接口
 */
public interface IVModel extends Externalizable {
    
    /**
     * 反序列化
     */
    public void deserialize(EVSerializeFormat format, String serializedData) throws VModelException;
    
    /**
     * 获得模型使用的collection
     * @return
     */
    public IVCollection getCollection();
    
    /**
     * 合并
     * @param model
     */
    public void merge(IVModel model);
    
    /**
     * 序列化
     * @return
     */
    public String serialize(EVSerializeFormat format) throws VModelException;
    
    /**
     * 设置模型使用的collection,该方法为框架方法，不应该由外部调用
     * @param collection
     */
    public void setCollection(IVCollection collection);
}

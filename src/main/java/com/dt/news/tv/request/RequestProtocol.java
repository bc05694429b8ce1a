package com.dt.news.tv.request;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

//协议包的接口，会被NewsRequestProtocol类实现
public interface RequestProtocol {
    //输入请求类型，获取协议名
    public String getProtocolName(int type);
    
    //输入请求类型和查询参数Model，组装参数列表
    ArrayList<VSKeyDictionaryEntry> buildParams(int type, IVModel model);
    
    //输入请求类型和响应文本数据，返回Model
    public IVModel parseResponse(int protocolType, String responseText) throws VModelException;
}

/*
 * Maps each numeric request type to what a request needs: the name placed at the front of the
 * request text, the list of query parameters, and the parser that turns the JSON response into a
 * model. Types 1 to 5 are handled; any other number gives a null name, null parameters and a null
 * model. A JSON error in any parse branch is logged and rethrown as a model exception with a
 * format-error message.
 */
package com.dt.news.tv.request;

import java.util.ArrayList;

import com.dt.news.tv.params.NewsClassParams;
import com.dt.news.tv.params.NewsDetailParams;
import com.dt.news.tv.params.NewsListParams;
import com.dt.news.tv.params.VersionParams;
import com.dt.news.tv.parser.NewsClassParser;
import com.dt.news.tv.parser.NewsDetailListParser;
import com.dt.news.tv.parser.NewsDetailParser;
import com.dt.news.tv.parser.NewsItemsParser;
import com.dt.news.tv.parser.VersionParser;

import org.json.JSONException;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

//具体的协议包
public class NewsRequestProtocol implements RequestProtocol {

    @Override
    public String getProtocolName(int protocol) {
        // Unknown types fall through the switch and return null.
        String protocolName = null;
        switch (protocol) {
            case 1:
                protocolName = "getNewsClass"; //频道
                break;
            case 2:
                protocolName = "getNewsList"; //新闻
                break;
            case 3:
                protocolName = "getNewsContent"; //新闻内容
                break;
            case 4:
                protocolName = "getNewsClassAndList"; //频道及新闻
                break;
            case 5:
                protocolName = "AppUpdate"; //应用更新
                break;
            //在这里继续添加case，为每个协议提供一个协议名称
        }
        return protocolName;
    }
    
    @Override
    public ArrayList<VSKeyDictionaryEntry> buildParams(int protocol, IVModel requestModel) {
        // Type 1 has no case here, so it sends no parameters: the null list becomes an empty
        // suffix in the requester.
        ArrayList<VSKeyDictionaryEntry> paramsList = null;
        switch (protocol) {
            case 2:
                NewsListParams builderNewsParams = new NewsListParams();
                paramsList = builderNewsParams.buildParams(requestModel);
                break;
            case 3:
                NewsDetailParams builderDetailParams = new NewsDetailParams();
                paramsList = builderDetailParams.buildParams(requestModel);
                break;
            case 4:
                NewsClassParams builderAndParams = new NewsClassParams();
                paramsList = builderAndParams.buildParams(requestModel);
                break;
            case 5:
                VersionParams versionParams = new VersionParams();
                paramsList = versionParams.buildParams(requestModel);
                break;
            //在这里继续添加case，为每个协议提供参数列表组装方案
        }
        return paramsList;
    }
    
    @Override
    public IVModel parseResponse(int protocol, String responseText) throws VModelException {
        IVModel resultModel = null;
        switch (protocol) {
            // Channel responses are read by the items parser, while type 4, channels with news,
            // uses the class parser.
            case 1: // 频道
                try {
                    NewsItemsParser p = new NewsItemsParser();
                    resultModel = p.parse(responseText);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new VModelException("格式错误");
                }
                break;
            case 2:
                try {
                    NewsDetailListParser p = new NewsDetailListParser();
                    resultModel = p.parse(responseText);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new VModelException("格式错误");
                }
                break;
            case 3: // 详细内容
                try {
                    NewsDetailParser p = new NewsDetailParser();
                    resultModel = p.parse(responseText);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new VModelException("格式错误");
                }
                break;
            case 4: // 频道及新闻
                try {
                    NewsClassParser p = new NewsClassParser();
                    resultModel = p.parse(responseText);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new VModelException("格式错误");
                }
                break;
            // Version responses for application updates; this is the last case, so no break is
            // needed.
            case 5: // 应用更新
                try {
                    VersionParser p = new VersionParser();
                    resultModel = p.parse(responseText);
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new VModelException("格式错误");
                }
            //在这里继续添加case，为每个协议提供json解析方案
        }
        // Null for types without a case; the requester still wraps it as a successful result.
        return resultModel;
    }

}

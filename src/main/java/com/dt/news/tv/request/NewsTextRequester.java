/*
 * Builds the request text for one protocol, sends it through the given IO and wraps the parsed
 * model or the failure in a result pack. The text is the protocol name followed by URL-encoded
 * parameters; the IO puts the address in front. Every failure becomes an unsuccessful pack
 * carrying the program-bug code and a message instead of an exception, so callers only need to
 * check the pack.
 */
package com.dt.news.tv.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.prilarex.comm.VCharset;
import org.prilarex.comm.request.IVRequestResultPack;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.comm.request.VRequestResultPack;
import org.prilarex.comm.request.VTextRequester;
import org.prilarex.comm.request.io.IVTextRequestIO;
import org.prilarex.comm.request.io.VRequestIOException;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

//自定义的请求器，封装了IO类，请求包，协议类，具体参见本类的requestText方法实现（特别是errorCode处理）
public class NewsTextRequester extends VTextRequester {
    /**
     * Set through setProtocol before any request; requestText uses it without a null check.
     */
    private RequestProtocol protocol;

    //被本类requestText方法调用，不可单独使用
    private String encodeParams(ArrayList<VSKeyDictionaryEntry> params) throws VRequestIOException {
        // No parameter list gives an empty suffix, so the text is just the protocol name.
        if (params == null) {
            return "";
        } else {
            try {
                //encode，会有参数错误的捕获
                final String encodeType = VCharset.getConfigCharsetName(getRequestConfig()); //获取编码类型
                final StringBuilder sb = new StringBuilder();

                for (VSKeyDictionaryEntry e : params) {
                    // Each pair starts with '&', so the name getNewsList with page=2 becomes
                    // getNewsList&page=2; keys are appended as they are, and only values pass
                    // through URLEncoder.
                    sb.append('&');
                    sb.append(e.getKey());
                    sb.append('=');
                    // Values use the charset configured for the request, so non-ASCII characters
                    // become percent-escaped bytes in that charset.
                    sb.append(URLEncoder.encode(e.getValue().toString(), encodeType));
                }
                return sb.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                throw new VRequestIOException("URLEncoder encode失败");
            }
        }
    }

    //重写的发送请求方法
    @Override
    public IVRequestResultPack requestText(IVTextRequestIO io, IVTextRequestPack requestPack) {
        IVRequestResultPack resultPack;
        if (!(io instanceof BaseTextRequestIO)) {
            resultPack =
                    new VRequestResultPack(false, getRequestConfig().getProgramBugCode(), "IO类型错误", null);
            return resultPack;
        }
        int request = requestPack.getProtocol();
        String protocolName = protocol.getProtocolName(request);

        try {
            final String result = io.sendText(protocolName
                    + encodeParams(protocol.buildParams(request, requestPack.getRequestModel())));
            //调用IO类发送请求文本，由IO类在前面加上请求地址
            final IVModel model = protocol.parseResponse(request, result);
            resultPack = new VRequestResultPack(true, getRequestConfig().getSucceedCode(), null, model);
        } catch (VRequestIOException e) {
            e.printStackTrace();
            resultPack =
                    new VRequestResultPack(false, getRequestConfig().getProgramBugCode(), e.getMessage(), null);
        } catch (VModelException e) {
            e.printStackTrace();
            resultPack =
                    new VRequestResultPack(false, getRequestConfig().getProgramBugCode(), "解析失败：" + e.getMessage(),
                            null);
        } catch (Exception e) {
            e.printStackTrace();
            resultPack =
                    new VRequestResultPack(false, getRequestConfig().getProgramBugCode(), "其他错误：" + e.getMessage(),
                            null);
        }
        return resultPack;
    }

    public void setProtocol(RequestProtocol protocol) {
        this.protocol = protocol;
    }
}

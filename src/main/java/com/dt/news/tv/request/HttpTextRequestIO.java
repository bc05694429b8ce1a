/*
 * Sends request text by appending it to the configured HTTP text URL and returning the response
 * body read through the shared request utilities.
 */
package com.dt.news.tv.request;

import java.io.IOException;

import org.prilarex.comm.request.IVRequestConfig;
import org.prilarex.comm.request.io.VRequestIOException;
import org.prilarex.comm.request.io.VRequestIOUtil;

//基于Http协议的IO类，会被NewsTextRequester类使用
public class HttpTextRequestIO extends BaseTextRequestIO {
    
    @Override
    public String sendText(String text) throws VRequestIOException {
        final IVRequestConfig config = getRequestConfig();
        final String urlString = config.getHttpTextUrl() + text;
        try {
            return VRequestIOUtil.readResponse(VRequestIOUtil.openUrlConnection(urlString, config), config);
        } catch (IOException e) {
            e.printStackTrace();
            throw new VRequestIOException("通讯错误");
        }
    }

}

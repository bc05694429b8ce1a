/*
 * Sends text with the method chosen by the request config and returns the reply body. HTTP_POST
 * and HTTP_ALL send the data as a URL-encoded form POST; any other method URL-encodes it and sends
 * it as a GET query parameter. Failures are printed and rethrown as VRequestIOException with a
 * fixed message.
 */
package org.prilarex.comm.request.io;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.prilarex.comm.EVHttpMethod;
import org.prilarex.comm.VCharset;
import org.prilarex.comm.request.AVRequestConfigurable;
import org.prilarex.comm.request.IVRequestConfig;

public class VTextRequestHttpIO extends AVRequestConfigurable implements
		IVTextRequestIO {

	@Override
	public String sendText(String data) throws VRequestIOException {

		try {
			IVRequestConfig config = getRequestConfig();
			
			HttpURLConnection urlConn = null;
			EVHttpMethod method = config.getRequestHttpMethod();
			if (method == EVHttpMethod.HTTP_ALL || method == EVHttpMethod.HTTP_POST) {
				urlConn = VRequestIOUtil.postForm(data, config);
			} else {
				urlConn = VRequestIOUtil.openGetConnection(
						URLEncoder.encode(data, VCharset.getConfigCharsetName(config)), config);
			}
			
			return VRequestIOUtil.readResponse(urlConn, config);
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new VRequestIOException("通讯错误");
		}
		
	}

}

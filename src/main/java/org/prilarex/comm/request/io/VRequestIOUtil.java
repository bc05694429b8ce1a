/*
 * Static helpers that open and configure HttpURLConnections from an IVRequestConfig and read their
 * replies. A POST goes through postForm, which URL-encodes the data into one form field, opens the
 * connection with openPostConnection and writes the body; a GET goes through openGetConnection,
 * which appends the field to the text URL and delegates to openUrlConnection. The caller then
 * hands the connection to readResponse. Every charset used comes from
 * VCharset.getConfigCharsetName(config).
 */
package org.prilarex.comm.request.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.prilarex.comm.VCharset;
import org.prilarex.comm.request.IVRequestConfig;

public class VRequestIOUtil {
	
	/**
	 * Reads the whole body into memory and decodes it with the configured charset. It disconnects
	 * once the body is read, or its reading fails, so the connection cannot be reused.
	 */
	public static String readResponse(HttpURLConnection urlConnection, IVRequestConfig config) throws IOException {
		InputStream in = urlConnection.getInputStream();
		// getReadBufferSize() must be positive, since a zero-length buffer makes read return 0 and
		// the loop would never reach -1.
		int bufferSize = config.getReadBufferSize();
		byte[] buffer = new byte[bufferSize];
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int length = 0;
		try {
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
				out.flush();
			}
		} finally {
			in.close();
			urlConnection.disconnect();
		}
		
		byte[] resultDataByteArr = out.toByteArray();
		// Decoding waits until all bytes are collected, so a multi-byte character split across two
		// reads is still decoded correctly.
		String resultData = new String(resultDataByteArr, VCharset.getConfigCharsetName(config));
		out.close();
		
		return resultData;
	}

	public static HttpURLConnection postForm(String jsonData, IVRequestConfig config) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Only the value is encoded. Example: field name data and JSON {"a":1} give the body
		// data=%7B%22a%22%3A1%7D.
		sb.append(config.getHttpFieldName()).append("=").append(URLEncoder.encode(jsonData, VCharset.getConfigCharsetName(config)));
		byte[] byteArr = sb.toString().getBytes(VCharset.getConfigCharsetName(config));
		
		HttpURLConnection conn = openPostConnection(config);
		// All request properties must be set before this write, because it opens the connection;
		// the stream is left open, and the request completes when readResponse asks for the input
		// stream.
		conn.getOutputStream().write(byteArr);
		
		return conn;
	}

	public static HttpURLConnection openPostConnection(IVRequestConfig config) throws IOException {
		String httpPostUrl = config.getHttpTextUrl();
		URL url = new URL(httpPostUrl);
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setRequestMethod("POST");
		//表明可以发送数据到远程服务器
		urlConnection.setDoOutput(true);
		urlConnection.setRequestProperty("Charset-Type", VCharset.getConfigCharsetName(config));
		urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Both timeouts use the same config value, in milliseconds as HttpURLConnection expects; 0
		// means wait indefinitely.
		urlConnection.setReadTimeout(config.getTimeout());
		urlConnection.setConnectTimeout(config.getTimeout());
		return urlConnection;
	}

	public static HttpURLConnection openGetConnection(String jsonData, IVRequestConfig config) throws IOException {
		
		String httpGetUrl = config.getHttpTextUrl();
		
		// jsonData is appended as given, so the caller must URL-encode it first, as
		// VTextRequestHttpIO does. Example: base U, field q and data x give U?q=x.
		String url = httpGetUrl + "?" + config.getHttpFieldName() + "=" + jsonData;
		return openUrlConnection(url, config);
	}

	public static HttpURLConnection openUrlConnection(String url, IVRequestConfig config) throws IOException {
		
		// The full URL, including the encoded data, is printed to standard output on every GET.
		System.out.println("connection url is " + url);
		// No request method is set, so the connection uses HttpURLConnection's default of GET.
		HttpURLConnection urlConnection = (HttpURLConnection) (new URL(url).openConnection());
		urlConnection.setRequestProperty("Charset-Type", VCharset.getConfigCharsetName(config));
		urlConnection.setReadTimeout(config.getTimeout());
		urlConnection.setConnectTimeout(config.getTimeout());

		return urlConnection;
	}

}

/*
 * Builds a multipart/form-data POST by hand and writes it straight to an HttpURLConnection. The
 * body holds one text part with the JSON under the configured field name, then one part per file
 * streamed from disk, then a closing delimiter. The reply is read through
 * VRequestIOUtil.readResponse, which also disconnects. Any exception along the way is printed and
 * rethrown as a VRequestIOException with a fixed message.
 */
package org.prilarex.comm.request.io;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.prilarex.comm.VCharset;
import org.prilarex.comm.file.VCommFile;
import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.request.AVRequestConfigurable;
import org.prilarex.comm.request.IVRequestConfig;

public class VFileRequestHttpIO extends AVRequestConfigurable implements IVFileRequestIO {

	private static final String STR_FILE = "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"";

	private final static String STR_TEXT = "Content-Disposition: form-data; name=\"%s\"";

	@Override
	public String write(String jsonData, VCommFileList fileList)
			throws VRequestIOException {

		try {
			IVRequestConfig config = getRequestConfig();
			URL url = new URL(config.getHttpFileUrl());
			HttpURLConnection uploadServerConnection = (HttpURLConnection) url.openConnection();
			// 通过此连接向服务器传输数据用
			uploadServerConnection.setDoInput(true);
			uploadServerConnection.setDoOutput(true);
			uploadServerConnection.setUseCaches(false);

			uploadServerConnection.setReadTimeout(config.getTimeout());

			uploadServerConnection.setRequestMethod("POST");
			// 指服务保持通信连接的Intenet条件打开或remote操作的执行
			uploadServerConnection.setRequestProperty("Connection", "Keep-Alive");
			uploadServerConnection.setRequestProperty("Charset", VCharset.getConfigCharsetName(config));
			// Each delimiter written into the body must be two dashes followed by this boundary,
			// so a change here must be matched in every delimiter string below.
			uploadServerConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + "---------------------------" + "7dd1cd141f0e7a");

			int bufferSize = config.getFileBufferSize();

			String charset = VCharset.getConfigCharsetName(config);
			// 实例化用于将数据写入指定的输出流的数据输出流
			DataOutputStream dataos = new DataOutputStream(uploadServerConnection.getOutputStream());
			// Opening delimiter, then the text part: its header ends with a blank line and the
			// JSON is followed by CRLF before the next delimiter.
			dataos.write(("-----------------------------" + "7dd1cd141f0e7a" + "\r\n").getBytes(charset));
			dataos.write((String.format(STR_TEXT, config.getHttpFieldName()) + "\r\n\r\n").getBytes(charset));
			dataos.write(jsonData.getBytes(charset));
			dataos.write("\r\n".getBytes(charset));

			// Each file becomes its own part; an empty list yields a body with only the JSON part
			// and the closing delimiter.
			for (VCommFile file : fileList) {
				File realFile = file.getFile();
				dataos.write(("-----------------------------" + "7dd1cd141f0e7a" + "\r\n").getBytes(charset));
				// The part name comes from getFileKey() and the filename attribute from
				// getFileRealPath(), both inserted as given by String.format.
				dataos.write((String.format(STR_FILE, file.getFileKey(), file.getFileRealPath()) + "\r\n").getBytes(charset));
				dataos.write(("Content-Type: application/octet-stream" + "\r\n" + "\r\n").getBytes(charset));

				FileInputStream in = new FileInputStream(realFile);
				// getFileBufferSize() must be positive: with a zero-length buffer read returns 0,
				// never -1, and the copy loop would not end.
				byte[] buffer = new byte[bufferSize];
				int length = 0;
				try {
					while ((length = in.read(buffer)) != -1) {
						dataos.write(buffer, 0, length);
					}
				} finally {
					in.close();
				}
				// writeBytes keeps only the low byte of each char, which is enough here because
				// CRLF is ASCII.
				dataos.writeBytes("\r\n");
			}

			// The trailing two dashes after the boundary mark the end of the multipart body.
			dataos.write(("-----------------------------" + "7dd1cd141f0e7a" + "--" + "\r\n").getBytes(charset));
			// 将缓存区中的数据全部写出到输出流中
			dataos.flush();

			// 关闭流
			dataos.close();

			// The request body is complete once the stream is closed; readResponse then fetches
			// the reply and disconnects.
			return VRequestIOUtil.readResponse(uploadServerConnection, config);
		} catch (Exception e) {
			e.printStackTrace();
			throw new VRequestIOException("通讯错误");
		}
	}

}

/*
 * Settings read by the communication layer: serialization format, HTTP endpoints and method,
 * result codes, read buffer size and charset.
 */
package org.prilarex.comm;

import org.prilarex.model.serialize.EVSerializeFormat;

public interface IVCommConfig {
	String getHttpFieldName();
	EVSerializeFormat getSerializeFormat();
	
	String getHttpTextUrl();
	void setHttpTextUrl(String url);
	
	int getSucceedCode();
	int getProgramBugCode();
	
	EVHttpMethod getRequestHttpMethod();
	
	String getHttpFileUrl();
	
	int getReadBufferSize();
	
	EVCharset getCharset();
}

/*
 * Mutable settings object with a default for each communication option; the setters store values
 * without checking them. Besides the interface getters, it holds socket hosts and ports,
 * per-transport enable flags and a debug flag. These extra members are reachable only through this
 * concrete type.
 */
package org.prilarex.comm;

import org.prilarex.model.serialize.EVSerializeFormat;

public class VCommConfig implements IVCommConfig{
	private boolean mDebug = false;
	
	/**
	 * By default a success code is 1 and a program-error code is 0; each setter can change either
	 * value independently.
	 */
	private int mSucceedCode = 1;
	private int mProgramBugCode = 0;
	
	private EVCharset mCharset = EVCharset.UTF_8;
	
	/**
	 * Default read buffer size of 1024; setReadBufferSize accepts any int, including zero or
	 * negative values.
	 */
	private int mReadBufferSize = 1024;
	
	private EVSerializeFormat mSerializeFormat = EVSerializeFormat.FAST_JSON;
	/**
	 * Requests default to the HTTP_ALL method, and the HTTP field name defaults to content.
	 */
	private EVHttpMethod mRequestHttpMethod = EVHttpMethod.HTTP_ALL;
	private String mHttpFieldName = "content";
	
	/**
	 * Of the four transport flags only HTTP text starts enabled; setIoType replaces all four
	 * together.
	 */
	private boolean mHasHttpTextIo = true;
	private boolean mHasHttpFileIo = false;
	private boolean mHasSocketTextIo = false;
	private boolean mHasSocketFileIo = false;
	
	/**
	 * Both URLs and both socket hosts default to the local machine, and both socket ports default
	 * to 9337.
	 */
	private String mHttpTextUrl = "http://127.0.0.1/";
	private String mHttpFileUrl = "http://127.0.0.1/";
	private String mSocketTextHost = "127.0.0.1";
	private String mSocketFileHost = "127.0.0.1";
	private int mSocketTextPort = 9337;
	private int mSocketFilePort = 9337;
	
	@Override
	public EVCharset getCharset() {
		return mCharset;
	}

	@Override
	public String getHttpFieldName() {
		return mHttpFieldName;
	}

	@Override
	public String getHttpFileUrl() {
		return mHttpFileUrl;
	}

	@Override
	public String getHttpTextUrl() {
		return mHttpTextUrl;
	}

	@Override
	public int getProgramBugCode() {
		return mProgramBugCode;
	}

	@Override
	public int getReadBufferSize() {
		return mReadBufferSize;
	}

	@Override
	public EVHttpMethod getRequestHttpMethod() {
		return mRequestHttpMethod;
	}

	@Override
	public EVSerializeFormat getSerializeFormat() {
		return mSerializeFormat;
	}
	
	public String getSocketFileHost() {
		return mSocketFileHost;
	}

	public int getSocketFilePort() {
		return mSocketFilePort;
	}

	public String getSocketTextHost() {
		return mSocketTextHost;
	}

	public int getSocketTextPort() {
		return mSocketTextPort;
	}

	@Override
	public int getSucceedCode() {
		return mSucceedCode;
	}

	public boolean hasHttpFileIo() {
		return mHasHttpFileIo;
	}

	public boolean hasHttpTextIo() {
		return mHasHttpTextIo;
	}

	public boolean hasSocketFileIo() {
		return mHasSocketFileIo;
	}

	public boolean hasSocketTextIo() {
		return mHasSocketTextIo;
	}

	public boolean isDebug() {
		return mDebug;
	}

	public void setCharset(EVCharset charset) {
		this.mCharset = charset;
	}

	public void setDebug(boolean debug) {
		this.mDebug = debug;
	}

	public void setHttpFieldName(String httpFieldName) {
		this.mHttpFieldName = httpFieldName;
	}

	public void setHttpFileUrl(String httpFileUrl) {
		this.mHttpFileUrl = httpFileUrl;
	}

	/**
	 * The only setter declared in IVCommConfig, so the text URL is the one value changeable
	 * through the interface alone.
	 */
	@Override
	public void setHttpTextUrl(String httpTextUrl) {
		this.mHttpTextUrl = httpTextUrl;
	}

	/**
	 * Sets all four transport flags in one call; no setter exists for a single flag.
	 */
	public void setIoType(boolean hasHttpTextIo, boolean hasHttpFileIo, boolean hasSocketTextIo, boolean hasSocketFileIo) {
		this.mHasHttpTextIo = hasHttpTextIo;
		this.mHasHttpFileIo = hasHttpFileIo;
		this.mHasSocketTextIo = hasSocketTextIo;
		this.mHasSocketFileIo = hasSocketFileIo;
	}

	public void setProgramBugCode(int programBugCode) {
		this.mProgramBugCode = programBugCode;
	}

	public void setReadBufferSize(int readBufferSize) {
		this.mReadBufferSize = readBufferSize;
	}

	public void setRequestHttpMethod(EVHttpMethod requestHttpMethod) {
		this.mRequestHttpMethod = requestHttpMethod;
	}

	public void setSerializeFormat(EVSerializeFormat serializeFormat) {
		this.mSerializeFormat = serializeFormat;
	}

	/**
	 * Host and port are always set together; neither has a setter of its own.
	 */
	public void setSocketFileHost(String socketFileHost, int socketFilePort) {
		this.mSocketFileHost = socketFileHost;
		this.mSocketFilePort = socketFilePort;
	}

	public void setSocketTextHost(String socketTextHost, int socketTextPort) {
		this.mSocketTextHost = socketTextHost;
		this.mSocketTextPort = socketTextPort;
	}

	public void setSucceedCode(int succeedCode) {
		this.mSucceedCode = succeedCode;
	}
}

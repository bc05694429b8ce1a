/*
 * Response envelope that reuses request slots 0 to 3 and adds the result code in slot 4 and the
 * text in slot 5, hence a member count of 6; data type 2 is stamped through getDefineDataType.
 * Requesters create it empty, fill it by deserializing the received text, then read getCode,
 * getText and getBody.
 */
package org.prilarex.comm.model;

import org.prilarex.model.IVModel;

public class VResponseModel extends VRequestModel implements IVResponseModel {
	
	public static final int						DATA_TYPE	=	2;

	private static final int					KEY_CODE	=	4;
	private static final int					KEY_TEXT	=	5;
	
	public VResponseModel() {
		super();
	}

	public VResponseModel(int protocol, long tag,
			IVModel requestModel, int code, String errorText) {
		super(protocol, tag, requestModel);
		putInt(KEY_CODE, code);
		putString(KEY_TEXT, errorText);
	}
	
	public VResponseModel(int protocol, IVModel requestModel, int code, String errorText) {
		super(protocol, requestModel);
		putInt(KEY_CODE, code);
		putString(KEY_TEXT, errorText);
	}
	
	/**
	 * Builds a response with no body, for reporting a failure under a given protocol and tag.
	 */
	public static VResponseModel getErrorResponseData(int protocol, long tag, int code, String errorText) {
		return new VResponseModel(protocol, tag, null, code, errorText);
	}
	@Override
	public int getCode() {
		return getInt(KEY_CODE);
	}
	@Override
	protected int getDefineDataType() {
		return DATA_TYPE;
	}
	@Override
	protected int getMemberCount() {
		return 6;
	}
	@Override
	public String getText() {
		return has(KEY_TEXT) ? getString(KEY_TEXT) : null;
	}
}

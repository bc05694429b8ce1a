/*
 * Request envelope stored as a key-indexed dictionary: protocol in slot 0, tag in slot 1, data
 * type in slot 2 and body model in slot 3, so getMemberCount returns 4. Both constructors write
 * the type by calling the overridable getDefineDataType. That is how subclasses stamp 2 for
 * responses and 3 for file requests into the same slot.
 */
package org.prilarex.comm.model;

import org.prilarex.model.AVIKeyDictionaryModel;
import org.prilarex.model.IVModel;
import org.prilarex.util.VTimeUtil;

/**
 * 通讯请求基本类
 */
public class VRequestModel extends AVIKeyDictionaryModel implements IVRequestModel {
	
	public static final int									DATA_TYPE	=	1;
	
	private static final int								KEY_BODY	=	3;
	private static final int								KEY_PROTOCOL=	0;
	private static final int								KEY_TAG		=	1;
	private static final int								KEY_TYPE	=	2;
	
	public VRequestModel() {
		super();
	}
	
	public VRequestModel(int protocol, long tag, IVModel requestModel) {
		super();
		putInt(KEY_PROTOCOL, protocol);
		putLong(KEY_TAG, tag);
		putInt(KEY_TYPE, getDefineDataType());
		putModel(KEY_BODY, requestModel);
	}
	
	public VRequestModel(int protocol, IVModel requestModel) {
		super();
		putInt(KEY_PROTOCOL, protocol);
		// Without an explicit tag, the current time in milliseconds is used, taken from
		// getDefaultTag, which subclasses may override.
		putLong(KEY_TAG, getDefaultTag());
		putInt(KEY_TYPE, getDefineDataType());
		putModel(KEY_BODY, requestModel);
	}

	@Override
	public IVModel getBody(Class<? extends IVModel> modelClass) {
		// Returns null without asking the dictionary to decode when no body was stored.
		return has(KEY_BODY) ? getModel(KEY_BODY, modelClass) : null;
	}
	public int getDataType() {
		return getInt(KEY_TYPE);
	}
	protected long getDefaultTag() {
		return VTimeUtil.timeMillis();
	}
	protected int getDefineDataType() {
		return DATA_TYPE;
	}
	@Override
	protected int getMemberCount() {
		return 4;
	}
	public int getProtocol() {
		return getInt(KEY_PROTOCOL);
	}
	public long getTag() {
		return getLong(KEY_TAG);
	}

}

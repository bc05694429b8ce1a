/*
 * Fixed outcome of one request: success flag, code, text and response model, all set once in the
 * constructor. The flag is passed in separately rather than derived from the code, so the caller
 * decides what counts as success.
 */
package org.prilarex.comm.request;

import org.prilarex.model.IVModel;

public class VRequestResultPack implements IVRequestResultPack {
	
	private int				mCode;
	private String			mText;
	private boolean			mSucceed;
	private IVModel			mResponseModel;
	
	public VRequestResultPack(boolean succeed, int code, String text, IVModel model) {
		mSucceed = succeed;
		mCode = code;
		mText = text;
		mResponseModel = model;
	}
	
	@Override
	public String getText() {
		return mText;
	}
	@Override
	public IVModel getResponseModel() {
		return mResponseModel;
	}
	@Override
	public boolean isSucceed() {
		return mSucceed;
	}
	@Override
	public int getCode() {
		return mCode;
	}
}

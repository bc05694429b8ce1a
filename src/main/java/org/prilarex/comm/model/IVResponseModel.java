package org.prilarex.comm.model;

/**
 * 通讯响应接口: a request model with a result code and text.
 */
public interface IVResponseModel extends IVRequestModel {

	int getCode();

	String getText();
}

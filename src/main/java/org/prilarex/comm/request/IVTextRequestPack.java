/*
 * One request: its transport, protocol number, request model, response model class and how the
 * response body is applied.
 */
package org.prilarex.comm.request;

import org.prilarex.model.IVModel;

/**
 * 通讯请求接口
 */
public interface IVTextRequestPack {

	EVRequestIOType getIOType();

	EVModelOperation getModelOperation();

	int getProtocol();

	IVModel getRequestModel();

	Class<? extends IVModel> getResponseModelClass();
}

/*
 * Request contract whose body is read back by naming the model class to decode it into.
 */
package org.prilarex.comm.model;

import org.prilarex.model.IVModel;

/**
 * 通讯请求基接口
 */
public interface IVRequestModel extends IVModel {
	IVModel getBody(Class<? extends IVModel> modelClass);
}

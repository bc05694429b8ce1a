/*
 * The outcome of a request: success flag, result code, text and response model.
 */
package org.prilarex.comm.request;

import org.prilarex.model.IVModel;

public interface IVRequestResultPack {

	String getText();

	IVModel getResponseModel();

	boolean isSucceed();

	int getCode();
}

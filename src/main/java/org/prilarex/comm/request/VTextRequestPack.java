/*
 * Describes one request: IO type, protocol, request model, model operation and the class to decode
 * the response body into. For MERGE and IGNORE_MERGE the passed response class is ignored. The
 * class is instead taken from the request model, or from its first element when it is a
 * VMultipleModel, so the body decodes into the same type it will be merged into.
 */
package org.prilarex.comm.request;

import org.prilarex.model.IVModel;
import org.prilarex.model.VMultipleModel;

public class VTextRequestPack implements IVTextRequestPack {
	
	private EVRequestIOType												mIOType;
	private int															mProtocol;
	private IVModel														mRequestModel;
	private Class<? extends IVModel>									mResponseModelClass;
	private EVModelOperation											mModelOperation;

	public VTextRequestPack(EVRequestIOType ioType,
			int protocol, IVModel requestModel,
			EVModelOperation modelOperation, Class<? extends IVModel> responseModelClass) {
		mIOType = ioType;
		mProtocol = protocol;
		mRequestModel =  requestModel;
		mModelOperation = modelOperation;
		// Merge operations need a non-null request model here, since its runtime class is read.
		// For example, a request model of class X under MERGE gives X as the response class.
		if(mModelOperation == EVModelOperation.MERGE || mModelOperation == EVModelOperation.IGNORE_MERGE){
			if(mRequestModel instanceof VMultipleModel){
				VMultipleModel model = (VMultipleModel)mRequestModel;
				IVModel mmodel = model.get(0);
				mResponseModelClass = (Class<? extends IVModel>) mmodel.getClass();
			}else
				mResponseModelClass = (Class<? extends IVModel>) mRequestModel.getClass();
		}else
			mResponseModelClass = responseModelClass;
	}
	
	@Override
	public EVRequestIOType getIOType() {
		return mIOType;
	}
	@Override
	public EVModelOperation getModelOperation(){
		return mModelOperation;
	}
	@Override
	public int getProtocol() {
		return mProtocol;
	}
	@Override
	public IVModel getRequestModel() {
		return mRequestModel;
	}
	@Override
	public Class<? extends IVModel> getResponseModelClass() {
		return mResponseModelClass;
	}
}

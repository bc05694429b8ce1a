/*
 * Turns a deserialized response into a result pack according to the pack's model operation.
 * Success is judged only at the end, by comparing the final code with the configured succeed code,
 * so any branch that swaps in the bug code makes the result fail.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.model.IVModel;
import org.prilarex.model.VMultipleModel;

public class VRequesterUtil {
	
	public static IVRequestResultPack buildResultPack(IVTextRequestPack pack, IVResponseModel responseModel, IVRequestConfig config) {
		IVModel model;
		int succeedCode = config.getSucceedCode();
		int bugCode = config.getProgramBugCode();
		int code = responseModel.getCode();
		String text = responseModel.getText();
		// A response code other than the succeed code passes through with its own text and no
		// model.
		if(code == succeedCode){
			Class<? extends IVModel> responseModelClass = pack.getResponseModelClass();
			EVModelOperation operation = pack.getModelOperation();
			if(isApplicable(operation)){
				model = responseModel.getBody(responseModelClass);
				// A missing body is an error for REPLACE and MERGE, but IGNORE_REPLACE and
				// IGNORE_MERGE still succeed with a null model.
				if(model == null)	{
					switch(operation){
					case REPLACE:
					case MERGE:
						text = "未返回内容";	
						code = bugCode;
						break;
					}
					model = null;
				}else{
					switch(operation){
					case REPLACE:
					case IGNORE_REPLACE:
						break;
					// Merging writes the returned body into the caller's request model, or into
					// the first element of a VMultipleModel. That object is returned, so the
					// request model is changed in place.
					case MERGE:
					case IGNORE_MERGE:
						IVModel body = model;
						IVModel requestModel = pack.getRequestModel();
						if(requestModel == null) {
							model = null;
							text = "发送Model为Null，不能合并";
							code = bugCode;
						}else {
							if(requestModel instanceof VMultipleModel) {
								VMultipleModel multiModel = (VMultipleModel)requestModel;
								model = multiModel.get(0);
							}else {
								model = requestModel;
							}
							model.merge(body);
						}
						break;
					default:
						model = null;
					}
				}
			}else
				model = null;
		}else
			model = null;
		return new VRequestResultPack(code == succeedCode, code, text, model);
	}
	/**
	 * False only for UNMERGE and UNREPLACE; under those operations a succeed code yields success
	 * with no model.
	 */
	public static boolean isApplicable(EVModelOperation modelOperation){
		return modelOperation != EVModelOperation.UNMERGE && modelOperation != EVModelOperation.UNREPLACE;
	}
}

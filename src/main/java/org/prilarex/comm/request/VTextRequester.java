/*
 * Runs one text request. It wraps the pack's protocol and request model into a request envelope
 * tagged with the current time and serializes it in the configured format. It then sends the text
 * through the IO object and deserializes the reply into a response envelope. VRequesterUtil maps
 * that response to the result pack. The configuration must be set before calling, because it is
 * read first.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.model.IVRequestModel;
import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.comm.model.VRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.comm.request.io.IVTextRequestIO;
import org.prilarex.comm.request.io.VRequestIOException;
import org.prilarex.model.VModelException;
import org.prilarex.model.serialize.EVSerializeFormat;

/**
 * 文本请求服务
 */
public class VTextRequester extends AVRequestConfigurable implements IVTextRequester {
	
	public VTextRequester() {
		super();
	}

	@Override
	public IVRequestResultPack requestText(
			IVTextRequestIO textRequestIO,
			IVTextRequestPack textRequestPack) {
		IVRequestResultPack result = null;
		IVRequestConfig config = getRequestConfig();
		EVSerializeFormat sz = config.getSerializeFormat();
		int bugCode = config.getProgramBugCode();
		
		IVRequestModel requestModel = new VRequestModel(textRequestPack.getProtocol(), textRequestPack.getRequestModel());
		try {
			String sendText = requestModel.serialize(sz);
			
			String responseText = textRequestIO.sendText(sendText);
			
			IVResponseModel responseModel = new VResponseModel();
			responseModel.deserialize(sz, responseText);
			
			result = VRequesterUtil.buildResultPack(textRequestPack, responseModel, config);
			
		} catch (VModelException e) {
			e.printStackTrace();
			result = new VRequestResultPack(false, bugCode, e.getMessage(), null);
		} catch (VRequestIOException e) {
			e.printStackTrace();
			result = new VRequestResultPack(false, bugCode, e.getMessage(), null);
		}
		return result;
	}
}

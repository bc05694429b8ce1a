/*
 * Runs one file request. It wraps the pack's protocol, request model and file list into a file
 * request envelope and serializes it in the configured format. It then hands the text and the file
 * list to the IO object's write and deserializes the reply into a response envelope.
 * VRequesterUtil turns that response into the result pack. setRequestConfig must be called first,
 * since the configuration is read before anything else.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.model.IVFileRequestModel;
import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.comm.model.VFileRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.comm.request.io.IVFileRequestIO;
import org.prilarex.comm.request.io.VRequestIOException;
import org.prilarex.model.VModelException;
import org.prilarex.model.serialize.EVSerializeFormat;

/**
 * 文件请求服务
 */
public class VFileRequester extends AVRequestConfigurable implements IVFileRequester {
	
	public VFileRequester() {
		super();
	}

	@Override
	public IVRequestResultPack requestFile(
			IVFileRequestIO fileRequestIO,
			IVFileRequestPack fileRequestPack) {
		IVRequestResultPack result = null;
		IVRequestConfig config = getRequestConfig();
		EVSerializeFormat sz = config.getSerializeFormat();
		// Read up front so both catch branches can report with it.
		int bugCode = config.getProgramBugCode();
		
		VCommFileList fileList = fileRequestPack.getFileList();
		// This constructor takes no tag, so the request is tagged with the current time in
		// milliseconds.
		IVFileRequestModel requestModel = new VFileRequestModel(fileRequestPack.getProtocol(), fileRequestPack.getRequestModel(), fileList);
		try {
			String sendText = requestModel.serialize(sz);
			
			String responseText = fileRequestIO.write(sendText, fileList);
			
			IVResponseModel responseModel = new VResponseModel();
			responseModel.deserialize(sz, responseText);
			
			result = VRequesterUtil.buildResultPack(fileRequestPack, responseModel, config);
			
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

/*
 * Text request pack that also carries the list of files to send alongside the request model. The
 * parent constructor's rules for model operation and response class apply unchanged; the file list
 * is only held and returned.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.file.VCommFileList;
import org.prilarex.model.IVModel;

/**
 * 通讯文件请求类
 */
public class VFileRequestPack extends VTextRequestPack implements IVFileRequestPack {

	private VCommFileList		mFileList;
	
	public VFileRequestPack(EVRequestIOType ioType,
			int protocol, IVModel requestModel,
			EVModelOperation modelOperation, Class<? extends IVModel> responseModelClass,
			VCommFileList fileList) {
		super(ioType, protocol, requestModel, modelOperation, responseModelClass);
		mFileList = fileList;
	}
	
	@Override
	public VCommFileList getFileList() {
		return mFileList;
	}

}

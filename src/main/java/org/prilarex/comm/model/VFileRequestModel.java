/*
 * Request envelope that adds the file list in slot 4 on top of the four request slots, so the
 * member count is 5. It stamps data type 3 through the overridden getDefineDataType, which the
 * superclass constructor calls when it writes the type slot.
 */
package org.prilarex.comm.model;

import org.prilarex.comm.file.VCommFileList;
import org.prilarex.model.IVModel;

/**
 * 通讯文件请求基本类
 */
public class VFileRequestModel extends VRequestModel implements IVFileRequestModel {
	
	public static final int									DATA_TYPE		=	3;
	
	private static final int								KEY_FILELIST	=	4;
	
	public VFileRequestModel() {
		super();
	}
	
	public VFileRequestModel(int protocol, long tag,
			IVModel requestModel, VCommFileList fileList) {
		super(protocol, tag, requestModel);
		putModel(KEY_FILELIST, fileList);
	}
	
	public VFileRequestModel(int protocol, IVModel requestModel, VCommFileList fileList) {
		super(protocol, requestModel);
		putModel(KEY_FILELIST, fileList);
	}

	@Override
	protected int getDefineDataType() {
		return DATA_TYPE;
	}
	public VCommFileList getFileList() {
		return (VCommFileList) getModel(KEY_FILELIST, VCommFileList.class);
	}
	
	@Override
	protected int getMemberCount() {
		return 5;
	}
	public boolean hasFileList() {
		return has(KEY_FILELIST);
	}

}

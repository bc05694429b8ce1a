/*
 * A text request pack that also carries a list of files to send.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.file.VCommFileList;

/**
 * 通讯文件请求接口
 */
public interface IVFileRequestPack extends IVTextRequestPack {

	VCommFileList getFileList();
}

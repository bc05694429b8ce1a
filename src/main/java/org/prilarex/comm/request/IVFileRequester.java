/*
 * Sends a file request pack through the given file IO object and returns the outcome as a result
 * pack.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.request.io.IVFileRequestIO;

/**
 * 文件请求服务接口
 */
public interface IVFileRequester extends IVRequestConfigurable {
	IVRequestResultPack requestFile(IVFileRequestIO fileRequestIO, IVFileRequestPack fileRequestPack);
}

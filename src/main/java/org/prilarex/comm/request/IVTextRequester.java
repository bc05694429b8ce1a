/*
 * Sends a text request pack through the given text IO object and returns the outcome as a result
 * pack.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.request.io.IVTextRequestIO;

/**
 * 文本请求服务接口
 */
public interface IVTextRequester extends IVRequestConfigurable {
	IVRequestResultPack requestText(IVTextRequestIO textRequestIO, IVTextRequestPack textRequestPack);
}

package org.prilarex.comm.response.io;

import org.prilarex.comm.response.IVResponseConfigurable;

/**
 * <b>IVTextResponseIO</b></br>
 * 基于文本形式输入输出的响应IO。
 */
public interface IVTextResponseIO extends IVResponseConfigurable {

}

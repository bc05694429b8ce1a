package org.prilarex.comm.request.io;

import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.request.IVRequestConfigurable;

/**
 * Sends the serialized request together with its files and returns the reply as text.
 */
public interface IVFileRequestIO extends IVRequestConfigurable {

	public String write(String jsonData, VCommFileList fileList) throws VRequestIOException;

}

/*
 * Declares a configurable sender that submits text and returns the reply as a string.
 */
package org.prilarex.comm.request.io;

import org.prilarex.comm.request.IVRequestConfigurable;

public interface IVTextRequestIO extends
		IVRequestConfigurable {

	public String sendText(String text) throws VRequestIOException;

}

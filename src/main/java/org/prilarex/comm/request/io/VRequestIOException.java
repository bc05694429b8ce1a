/*
 * Checked IOException carrying only a message, thrown by the HTTP senders here.
 */
package org.prilarex.comm.request.io;

import java.io.IOException;

public class VRequestIOException extends IOException {

	public VRequestIOException(String message) {
		super(message);
	}
	
}

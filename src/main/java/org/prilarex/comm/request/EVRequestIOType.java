/*
 * The transport a text request pack names through getIOType: HTTP or a socket.
 */
package org.prilarex.comm.request;

public enum EVRequestIOType {
	HTTP,
	SOCKET
}

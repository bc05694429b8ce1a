package org.prilarex.comm;

/**
 * HTTP_ALL and HTTP_POST both send text as a POST form; any other value sends it as a GET query.
 */
public enum EVHttpMethod {
	HTTP_ALL,
	HTTP_POST
}

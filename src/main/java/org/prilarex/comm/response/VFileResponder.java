/*
 * Concrete AVResponder also typed as IVFileResponder; its config comes from the inherited holder.
 */
package org.prilarex.comm.response;

public class VFileResponder extends AVResponder implements
		IVFileResponder {

	
}

/*
 * Generic over an IVModel subtype, extends IVResponseConfigurable, and declares no members itself.
 */
package org.prilarex.comm.response;

import org.prilarex.model.IVModel;

public interface IVFileResponseHandler<T extends IVModel> extends
		IVResponseConfigurable {

}

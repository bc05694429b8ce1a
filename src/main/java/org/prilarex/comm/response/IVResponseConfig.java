/*
 * Makes response configuration a kind of IVCommConfig without adding any methods.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.IVCommConfig;

public interface IVResponseConfig extends IVCommConfig {

}

/*
 * Abstract base joining the response-config holder with IVResponder, adding nothing of its own.
 */
package org.prilarex.comm.response;

public abstract class AVResponder extends AVResponseConfigurable implements IVResponder {

}

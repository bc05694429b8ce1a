/*
 * Combines IVResponder and IVResponseConfigurable without declaring any members of its own.
 */
package org.prilarex.comm.response;

public interface IVTextResponder extends IVResponder, IVResponseConfigurable {

}

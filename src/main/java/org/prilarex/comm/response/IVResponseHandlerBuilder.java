/*
 * Empty interface: implementing it requires no methods and adds no behavior.
 */
package org.prilarex.comm.response;

public interface IVResponseHandlerBuilder {

}

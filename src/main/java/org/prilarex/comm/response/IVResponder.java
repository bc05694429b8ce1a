package org.prilarex.comm.response;

/**
 * Responder type. It declares no members.
 */
public interface IVResponder {

}

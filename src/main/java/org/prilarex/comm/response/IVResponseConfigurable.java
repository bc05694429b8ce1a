/*
 * Empty marker interface; AVResponseConfigurable is what actually stores the config object.
 */
package org.prilarex.comm.response;

public interface IVResponseConfigurable {
	
}

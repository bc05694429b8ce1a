/*
 * Iterable collection of request results that grows one pack at a time through addPack.
 */
package org.prilarex.comm.request;

public interface IVRequestResultPackList extends Iterable<IVRequestResultPack> {

	void addPack(IVRequestResultPack pack);

}

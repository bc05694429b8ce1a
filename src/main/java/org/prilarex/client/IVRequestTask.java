package org.prilarex.client;

import org.prilarex.comm.request.IVRequestPackList;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.util.task.IVAsyncTask;

/**
 * A task that sends one pack, or a whole pack list, through a client manager.
 */
public interface IVRequestTask<T> extends IVAsyncTask<T> {

	public void setParameters(VClientManager clientManager, IVRequestPackList requestPackList);

	public void setParameters(VClientManager clientManager, IVTextRequestPack requestPack);
}

/*
 * Background task that runs requests for VClientManager. setParameters must be called before the
 * task runs. onTaskDo then sends the single pack if one was given and unwraps it with
 * checkResultPack; otherwise it sends the pack list and returns the result list unchecked. If both
 * setters were called, the single pack takes precedence.
 */
package org.prilarex.client;

import org.prilarex.comm.VCommException;
import org.prilarex.comm.request.IVRequestPackList;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.util.task.AVBaseAsyncTask;

public class VRequestTask<T> extends AVBaseAsyncTask<T> implements IVRequestTask<T> {
	private VClientManager mClientManager;
	private IVTextRequestPack mRequestPack;
	private IVRequestPackList mRequestPackList;
	
	@Override
	public T onTaskDo() throws VCommException {
		if (mRequestPack != null){
			return (T) mClientManager.checkResultPack(mClientManager.requestPack(mRequestPack));
		}
		else{
			return (T) mClientManager.requestPackList(mRequestPackList);
		}
	}

	@Override
	public void setParameters(VClientManager clientManager, IVRequestPackList requestPackList) {
		mClientManager = clientManager;
		mRequestPackList = requestPackList;		
	}
	
	@Override
	public void setParameters(VClientManager clientManager, IVTextRequestPack requestPack) {
		mClientManager = clientManager;
		mRequestPack = requestPack;		
	}
}

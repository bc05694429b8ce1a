/*
 * Turns request models into packs, sends them either synchronously or on background tasks, and
 * unwraps the results. Every pack goes through requestPack, which picks the file or text requester
 * by pack type. It also gets a new IO object for the pack's IO type and configures it from this
 * manager's request config. Synchronous helpers pass the result to checkResultPack, which returns
 * the response model or throws VCommException. Task helpers give this manager and the pack to a
 * task instance built from the client config's class.
 */
package org.prilarex.client;

import org.prilarex.comm.VCommException;
import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.request.AVRequestConfigurable;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.comm.request.IVFileRequestPack;
import org.prilarex.comm.request.IVFileRequester;
import org.prilarex.comm.request.IVRequestPackList;
import org.prilarex.comm.request.IVRequestResultPack;
import org.prilarex.comm.request.IVRequestResultPackList;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.comm.request.IVTextRequester;
import org.prilarex.comm.request.VFileRequestPack;
import org.prilarex.comm.request.VFileRequester;
import org.prilarex.comm.request.VRequestPackList;
import org.prilarex.comm.request.VRequestResultPackList;
import org.prilarex.comm.request.VTextRequestPack;
import org.prilarex.comm.request.VTextRequester;
import org.prilarex.comm.request.io.IVFileRequestIO;
import org.prilarex.comm.request.io.IVTextRequestIO;
import org.prilarex.comm.request.io.VFileRequestHttpIO;
import org.prilarex.comm.request.io.VTextRequestHttpIO;
import org.prilarex.model.IVModel;
import org.prilarex.util.task.IVAsyncTaskListener;

public class VClientManager extends AVRequestConfigurable{
	/**
	 * Kept alongside the inherited request config so that getRequestTask can read the task class
	 * on every call.
	 */
	private IVClientConfig mClientConfig;
	private IVTextRequester mTextRequester;
	private IVFileRequester mFileRequester;
	
	/**
	 * The config is stored both as the inherited request config and as the client config, then
	 * given to both requesters. The requester factories are overridable and run inside this
	 * constructor, so a subclass override sees its own fields still unset.
	 */
	public VClientManager(IVClientConfig config){
		super();
		this.setRequestConfig(config);
		mClientConfig = config;
		mTextRequester = createTextRequester();
		mFileRequester = createFileRequester();	
		IVTextRequester requester = mTextRequester;
		requester.setRequestConfig(config);
		IVFileRequester fileRequester = mFileRequester;
		fileRequester.setRequestConfig(config);
	}
	
	/**
	 * The result pack itself decides success. On failure its code and text become the exception,
	 * so callers can read them back through getCode and getText.
	 */
	public IVModel checkResultPack(IVRequestResultPack result) throws VCommException{
		if (result.isSucceed()){
			return result.getResponseModel();
		}
		else{
			throw new VCommException(result.getCode(), result.getText());
		}
	}
	
	/**
	 * Factory hook called once from the constructor; the returned requester is kept for the
	 * manager's whole lifetime.
	 */
	protected IVFileRequester createFileRequester(){
		return new VFileRequester();
	}
	
	protected IVTextRequester createTextRequester(){
		return new VTextRequester();
	}
	
	protected IVFileRequestIO getFileRequestHttpIO(){
		return new VFileRequestHttpIO();
	}
	
	/**
	 * Maps the IO type to a new IO instance. A type matched by neither case returns null, and a
	 * null type throws NullPointerException from the switch.
	 */
	protected IVFileRequestIO getFileRequestIO(EVRequestIOType IOType){
		IVFileRequestIO result = null;
		switch (IOType){
			case HTTP:
				result = getFileRequestHttpIO();
				break;
			case SOCKET:
				result = getFileRequestSocketIO();
				break;
		}
		return result;
	}
	
	protected IVFileRequestIO getFileRequestSocketIO(){
		return null;
	}
	
	public IVFileRequestPack getRequestFilePack(EVRequestIOType IOType, int sessionId,
			IVModel requestModel, EVModelOperation operation, Class<? extends IVModel> responseModelClass, VCommFileList fileList){
		return new VFileRequestPack(IOType, sessionId, requestModel, operation, responseModelClass, fileList);
	}
	
	/**
	 * Packs are added in argument order; a call with no arguments yields an empty list.
	 */
	public IVRequestPackList getRequestPackList(IVTextRequestPack... packs){
		VRequestPackList list = new VRequestPackList();
		for (IVTextRequestPack pack : packs){
			list.addPack(pack);
		}
		return list;
	}
	
	/**
	 * Builds a new task on each call by reflection through the configured class's no-argument
	 * constructor. A null class, or any failure to instantiate, throws RuntimeException; on a
	 * failed instantiation the stack trace is printed first. The type argument T is unchecked and
	 * is fixed only by the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	protected <T> IVRequestTask<T> getRequestTask(){
		if (mClientConfig.getRequestTaskClass() == null){
			throw new RuntimeException("未在config中设置RequestTaskClass");
		}
		try {
			return (IVRequestTask<T>) mClientConfig.getRequestTaskClass().newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("config中设置的RequestTaskClass实例化失败");
		}
	}
	
	public IVTextRequestPack getRequestTextPack(EVRequestIOType IOType, int sessionId,
			IVModel requestModel, EVModelOperation operation, Class<? extends IVModel> responseModelClass){
		return new VTextRequestPack(IOType, sessionId, requestModel, operation, responseModelClass);
	}
	
	protected IVTextRequestIO getTextRequestHttpIO(){
		return new VTextRequestHttpIO();
	}
	
	protected IVTextRequestIO getTextRequestIO(EVRequestIOType IOType){
		IVTextRequestIO result = null;
		switch (IOType){
			case HTTP:
				result = getTextRequestHttpIO();
				break;
			case SOCKET:
				result = getTextRequestSocketIO();
				break;
		}
		return result;
	}
	
	protected IVTextRequestIO getTextRequestSocketIO(){
		return null;
	}
	
	/**
	 * Blocks while the file pack is sent, then unwraps the result; a failed result throws
	 * VCommException.
	 */
	public IVModel requestFile(EVRequestIOType IOType, int sessionId,
			IVModel requestModel, EVModelOperation operation, Class<? extends IVModel> responseModelClass, VCommFileList fileList) throws VCommException{
		IVFileRequestPack pack = getRequestFilePack(IOType, sessionId, requestModel, operation, responseModelClass, fileList);
		return checkResultPack(requestPack(pack));
	}
	
	public <T extends IVModel> IVRequestTask<T> requestFileWithTask(EVRequestIOType IOType, int sessionId,
			IVModel requestModel, EVModelOperation operation, Class<? extends IVModel> responseModelClass, VCommFileList fileList,
			int TimeOut, IVAsyncTaskListener<T> listener){
		IVFileRequestPack pack = getRequestFilePack(IOType, sessionId, requestModel, operation, responseModelClass, fileList);
		return requestPackWithTask(pack, TimeOut, listener);
	}
	
	/**
	 * File packs are tested first because a file pack is also a text pack, as requestFileWithTask
	 * shows by passing one as IVTextRequestPack. Without this test, files would go through the
	 * text requester. A new IO object is obtained on each call and receives the current request
	 * config before use.
	 */
	public IVRequestResultPack requestPack(IVTextRequestPack requestPack){
		IVRequestResultPack result = null;
		if (requestPack instanceof IVFileRequestPack){
			IVFileRequestIO fileRequestIO = getFileRequestIO(requestPack.getIOType());
			fileRequestIO.setRequestConfig(getRequestConfig());
			result = mFileRequester.requestFile(fileRequestIO, (IVFileRequestPack) requestPack);
		}
		else{
			IVTextRequestIO textRequestIO = getTextRequestIO(requestPack.getIOType());
			textRequestIO.setRequestConfig(getRequestConfig());
			result = mTextRequester.requestText(textRequestIO, requestPack);
		}
		return result;
	}
	
	/**
	 * Adds one result per pack, in the list's iteration order. Results are not checked, so failed
	 * packs appear as failed entries rather than as exceptions. An empty input gives an empty
	 * result list.
	 */
	public IVRequestResultPackList requestPackList(IVRequestPackList requestPackList){
		VRequestResultPackList resultPackList = new VRequestResultPackList();
		for (IVTextRequestPack requestPack : requestPackList){
			resultPackList.addPack(requestPack(requestPack));
		}
		return resultPackList;
	}
	
	/**
	 * Creates a fresh task, gives it this manager and the list, starts it with the timeout and
	 * listener, and returns it; the task's result is the unchecked result list.
	 */
	public <T extends IVRequestResultPackList> IVRequestTask<T> requestPackListWithTask(IVRequestPackList requestPackList, 
			int TimeOut, IVAsyncTaskListener<T> listener){
		IVRequestTask<T> task = getRequestTask();
		task.setParameters(this, requestPackList);
		task.executeTask(TimeOut, listener);
		return task;
	}
	
	/**
	 * Works like the list variant but for one pack. The task runs checkResultPack, so a failed
	 * result surfaces as VCommException inside the task rather than as a value.
	 */
	public <T extends IVModel> IVRequestTask<T> requestPackWithTask(IVTextRequestPack requestPack, 
			int TimeOut, IVAsyncTaskListener<T> listener){
		IVRequestTask<T> task = getRequestTask();
		task.setParameters(this, requestPack);
		task.executeTask(TimeOut, listener);		
		return task;
	}
	
	/**
	 * Text counterpart of requestFile: builds a pack without files and waits for its unwrapped
	 * response model.
	 */
	public IVModel requestText(EVRequestIOType IOType, int sessionId,
			IVModel requestModel, EVModelOperation operation, Class<? extends IVModel> responseModelClass) throws VCommException{
		IVTextRequestPack pack = getRequestTextPack(IOType, sessionId, requestModel, operation, responseModelClass);
		return checkResultPack(requestPack(pack));
	}
	
	public <T extends IVModel> IVRequestTask<T> requestTextWithTask(EVRequestIOType IOType, int sessionId,
			IVModel requestModel, EVModelOperation operation, Class<? extends IVModel> responseModelClass, 
			int TimeOut, IVAsyncTaskListener<T> listener){
		IVTextRequestPack pack = getRequestTextPack(IOType, sessionId, requestModel, operation, responseModelClass);
		return requestPackWithTask(pack, TimeOut, listener);
	};
}

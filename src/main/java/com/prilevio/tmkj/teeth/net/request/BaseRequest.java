/*
 * Common base for every request here, joining the library's LibBaseRequest to the app's IRequest
 * and adding no state beyond a serialVersionUID.
 */
package com.prilevio.tmkj.teeth.net.request;

import com.prilevio.tmkj.teeth.net.core.IRequest;

import okaa.com.baselibrary.httpcore.request.LibBaseRequest;

public abstract class BaseRequest extends LibBaseRequest implements IRequest {

	private static final long serialVersionUID = 5561138003630664433L;

	public BaseRequest() {
		super();
	}

	/**
	 * isRequestNetwork is passed straight through to LibBaseRequest.
	 */
	public BaseRequest(boolean isRequestNetwork) {
		super(isRequestNetwork);
	}

	@Override
	public String fetchUrl() {
		return super.fetchUrl();
	}
}

/*
 * Callback that takes an Observable and a BaseResponse, and may throw.
 */
package com.prilevio.tmkj.teeth.net.core;

import com.prilevio.tmkj.teeth.net.response.BaseResponse;

public interface Observer {

	void update(Observable o, BaseResponse arg) throws Exception;

}

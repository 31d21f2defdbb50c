/*
 * Extends Observer with two request callbacks: one gets the BaseRequest before it runs, and one
 * gets the BaseResponse after it finishes.
 */
package com.prilevio.tmkj.teeth.net.core;

import com.prilevio.tmkj.teeth.net.request.BaseRequest;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;

public interface AsyncTaskObserver extends Observer {
    void onPreExecute(BaseRequest request);

    void onPostExecute(BaseResponse response);
}

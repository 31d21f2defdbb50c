/*
 * Holds a request parked by the expire flow, with its callback and the event and Result to deliver
 * if it is not re-run. The fields are package-private so ExpireMgr can read them.
 */
package okaa.com.baselibrary.framework.api.expire;

import okaa.com.baselibrary.framework.api.BaseApiRequest;
import okaa.com.baselibrary.framework.api.resp.IRequestCallBack;
import okaa.com.baselibrary.framework.api.resp.Response;

public class ExpireRequest<T> {

    BaseApiRequest<T> request;// 请求对象
    IRequestCallBack<T> callback;// 请求回调
    Response.Event event;// 请求响应事件
    Response.Result result;// 请求响应结果

    public ExpireRequest(BaseApiRequest<T> request, IRequestCallBack<T> callback, Response.Event event, Response.Result result) {
        this.request = request;
        this.callback = callback;
        this.event = event;
        this.result = result;
    }
}

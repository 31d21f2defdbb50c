/*
 * Request for the begin endpoint: a POST to the path "/begin" with no extra headers or parameters,
 * whose reply is parsed as BeginResult and passed to the callback given to the constructor.
 */
package okaa.com.baselibrary.httpcore.api;

import com.android.volley.Request;

import okaa.com.baselibrary.framework.api.BaseApiRequest;
import okaa.com.baselibrary.framework.api.resp.IRequestCallBack;

/**
 * begin 接口：地址相对于 BaseConfig 的服务器地址。
 */
public class BeginRequest extends BaseApiRequest<BeginResult> {

    public BeginRequest(IRequestCallBack<BeginResult> callBack) {
        super(BeginResult.class, null, callBack);
    }

    @Override
    protected int getReqMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getReqUrl() {
        return "/begin";
    }

    @Override
    protected void buildReqHeaderAndParams() {
    }
}

/*
 * Base class for API calls sent through the shared Volley queue. exec asks the subclass for the
 * method, URL, headers and params, builds a GsonRequest that parses the body into either a class
 * or a generic type, and adds it to the queue. Both outcomes come back through one success
 * listener and one error listener, which wrap them in an Event and a Result for the caller's
 * callback. A body carrying code 650 is parked in ExpireMgr instead of being delivered directly. A
 * subclass can opt in to saving the JSESSIONID from Set-Cookie into BaseConfig.
 */
package okaa.com.baselibrary.framework.api;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okaa.com.baselibrary.ex.VolleyMgr;
import okaa.com.baselibrary.ex.toolbox.GsonRequest;
import okaa.com.baselibrary.framework.BaseConfig;
import okaa.com.baselibrary.framework.api.expire.ExpireMgr;
import okaa.com.baselibrary.framework.api.expire.ExpireRequest;
import okaa.com.baselibrary.framework.api.model.BaseAPIModel;
import okaa.com.baselibrary.framework.api.resp.IRequestCallBack;
import okaa.com.baselibrary.utils.Logger;

public abstract class BaseApiRequest<T> {
    /**
     * Simple name of the concrete subclass, used both as the log tag and as the Volley request
     * tag, so every request of one subclass shares a tag.
     */
    protected final String TAG = getClass().getSimpleName();
    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Gson target: mClazz wins when both are set, and mType is used only when mClazz is null.
     */
    private Class<T> mClazz;
    private Type mType;
    private IRequestCallBack<T> mCallBack;
    /**
     * Built anew on each exec and null until the first one, which is why cancel checks it.
     */
    private GsonRequest<T> mRequest;

    private int mMethod;
    private String mUrl;
    /**
     * These maps live as long as the object and are never cleared, so entries added for one exec
     * stay for a later exec of the same instance.
     */
    private Map<String, String> mHeaders;
    private Map<String, String> mParams;

    public BaseApiRequest(Class<T> clazz,Type type, IRequestCallBack<T> callBack) {
        this.mClazz = clazz;
        this.mType = type;
        this.mCallBack = callBack;

        // init runs here, so addHead and addParam may be called right after construction and
        // before exec.
        init();
    }

    public BaseApiRequest() {
        // Leaves class, type and callback null; such a request is still sent, but both listeners
        // skip delivery because mCallBack is null.
        this(null,null,null);
    }

    /**
     * Lets the anonymous success listener hand this request to ExpireRequest, since inside the
     * listener "this" means the listener.
     */
    private BaseApiRequest<T> getThis() {
        return this;
    }

    private void init() {
        // Defaults only; preExec overwrites the method and URL from the subclass before anything
        // is sent.
        mMethod = Request.Method.GET;
        mUrl = "";
        mHeaders = new HashMap<>();
        mParams = new HashMap<>();
    }

    /**
     * Order matters: preExec fills url, method and headers before the GsonRequest is built. If
     * both clazz and type are null the request is built with a null type and hands on a null result.
     */
    public void exec() {
        // preExec throws IllegalArgumentException for an empty or unresolvable URL, and in that
        // case nothing is queued.
        preExec();

        if (mClazz != null){
            execWithClass();
        }else{
            execWithType();
        }

        // Tagging with the subclass name groups every request of that subclass in the queue.
        mRequest.setTag(TAG);
        VolleyMgr.getRequestQueue().add(mRequest);

        if (Logger.isLoggable(3)) {
            // 日志中不输出会话cookie
            Map<String, String> loggedHeaders = new HashMap<>(mHeaders);
            // Only the lowercase key "cookie" is masked, which is the key setDefaultReqHeader
            // writes.
            if (loggedHeaders.containsKey("cookie")) {
                loggedHeaders.put("cookie", "***");
            }
            Logger.d(TAG, "sequence:[" + mRequest.getSequence() + "], request " + (mMethod == Request.Method.GET ? "get:" : "post:") + mUrl +
                    ", headers:" + loggedHeaders.toString() + ", params:" + mParams.toString());
        }
    }

    /**
     * Resolves the URL. A value containing "http" anywhere is taken as complete; otherwise
     * getReqBaseUrl is prepended with no separator added, so base "B/" and path "user/info" give
     * "B/user/info". An empty path or empty base throws.
     */
    private void preExec() {
        mMethod = getReqMethod();

        String url = getReqUrl();
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("http")) {
                mUrl = url;
            } else {
                String baseUrl = getReqBaseUrl();
                if (!TextUtils.isEmpty(baseUrl)) {
                    mUrl = baseUrl + url;
                } else {
                    throw new IllegalArgumentException("req url is illegal");
                }
            }
        } else {
            throw new IllegalArgumentException("req url is illegal");
        }
        Log.d(TAG, "Request Url:" + mUrl);

        // Default headers go in before buildReqHeaderAndParams, so a subclass calling addHead
        // there can replace charset or cookie.
        setDefaultReqHeader();

        buildReqHeaderAndParams();
    }

    /**
     * Returns the live header and param maps rather than copies, and chains the superclass
     * response-header handling with doParseResponseHeaders.
     */
    private void execWithClass(){
        mRequest = new GsonRequest<T>(mMethod, mUrl, mClazz, createSuccessListener(), createErrorListener()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return mParams;
            }

            @Override
            protected void parseResponseHeaders(Map<String, String> responseHeaders) {
                super.parseResponseHeaders(responseHeaders);
                doParseResponseHeaders(responseHeaders);
            }
        };
    }

    /**
     * Same as execWithClass but parses into mType; when mType is also null, the GsonRequest gets a
     * null type.
     */
    private void execWithType(){
        mRequest = new GsonRequest<T>(mMethod, mUrl,mType, createSuccessListener(), createErrorListener()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return mHeaders;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return mParams;
            }

            @Override
            protected void parseResponseHeaders(Map<String, String> responseHeaders) {
                super.parseResponseHeaders(responseHeaders);
                doParseResponseHeaders(responseHeaders);
            }
        };
    }

    /**
     * A BaseAPIModel result is split on its code. Code 650 with expireRequired true goes to
     * ExpireMgr as an ERROR/AuthFailureError result instead of straight to the callback. Any other
     * code is passed on as SUCCESS with that code and msg, whatever its value. Other result types
     * arrive as SUCCESS with a null Result.
     */
    private Response.Listener<T> createSuccessListener(){
        return new Response.Listener<T>() {
            @Override
            public void onResponse(T t) {
                if (Logger.isLoggable(3)) {
                    Logger.d(TAG, String.valueOf(t));
                }
                if (mCallBack != null) {
                    if (t instanceof BaseAPIModel) {
                        BaseAPIModel baseAPIModel = (BaseAPIModel)t;

                        int code = baseAPIModel.code;
                        String msg = baseAPIModel.msg;

                        if (code == 650 && expireRequired()) {
                            if (Logger.isLoggable(3)) {
                                Logger.d(TAG, "request " + TAG + " add to expire list");
                            }
                            // With the shown ExpireMgr, onError delivers this stored event and
                            // Result to the callback during this same call, with null data.
                            ExpireRequest<?> expireRequest = new ExpireRequest<>(getThis(), mCallBack, okaa.com.baselibrary.framework.api.resp.Response.Event.ERROR, new okaa.com.baselibrary.framework.api.resp.Response.Result(okaa.com.baselibrary.framework.api.resp.Response.Error.AuthFailureError, code, msg, null));
                            ExpireMgr.getInstance().addExpireRequest(expireRequest);
                        }else{
                            mCallBack.onResponse(okaa.com.baselibrary.framework.api.resp.Response.Event.SUCCESS,new okaa.com.baselibrary.framework.api.resp.Response.Result(null,code,msg,null),t);
                        }
                    } else {
                        mCallBack.onResponse(okaa.com.baselibrary.framework.api.resp.Response.Event.SUCCESS, null, t);
                    }
                }
            }
        };
    }

    private Response.ErrorListener createErrorListener(){
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Maps the Volley error class to Response.Error; the first matching check wins,
                // and anything unmatched stays Unknown.
                okaa.com.baselibrary.framework.api.resp.Response.Error error = okaa.com.baselibrary.framework.api.resp.Response.Error.Unknown;
                if (volleyError instanceof NetworkError) {
                    error = okaa.com.baselibrary.framework.api.resp.Response.Error.NetworkError;
                } else if (volleyError instanceof ServerError) {
                    error = okaa.com.baselibrary.framework.api.resp.Response.Error.ServerError;
                } else if (volleyError instanceof AuthFailureError) {
                    error = okaa.com.baselibrary.framework.api.resp.Response.Error.AuthFailureError;
                } else if (volleyError instanceof ParseError) {
                    error = okaa.com.baselibrary.framework.api.resp.Response.Error.ParseError;
                } else if (volleyError instanceof NoConnectionError) {
                    error = okaa.com.baselibrary.framework.api.resp.Response.Error.NetworkError;
                } else if (volleyError instanceof TimeoutError) {
                    error = okaa.com.baselibrary.framework.api.resp.Response.Error.TimeoutError;
                }

                if (Logger.isLoggable(3)) {
                    Logger.d(TAG, volleyError.toString());
                }

                int statusCode = -1;
                // When networkResponse is null, reading statusCode throws and the catch leaves -1.
                try {
                    NetworkResponse response = volleyError.networkResponse;
                    statusCode = response.statusCode;
                } catch (Exception e) {
                    statusCode = -1;
                }

                if (mCallBack != null) {
                    // Here the Result code is the HTTP status, not a body code, and the data
                    // argument is always null.
                    mCallBack.onResponse(okaa.com.baselibrary.framework.api.resp.Response.Event.ERROR,new okaa.com.baselibrary.framework.api.resp.Response.Result(error,statusCode,volleyError.getMessage(),volleyError.getCause()),null);
                }
            }
        };
    }

    /**
     * Does nothing before the first exec; after it, cancels only the most recently built
     * GsonRequest.
     */
    public void cancel() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    /**
     * A null key or value is dropped silently, and a repeated key replaces the earlier value.
     */
    public void addHead(String key, String value) {
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
    }

    /**
     * Same null and duplicate rules as addHead.
     */
    public void addParam(String key, String value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
    }

    /**
     * charset is always set; the cookie header is added only when sessionRequest is true and
     * BaseConfig holds a non-empty cookie.
     */
    private void setDefaultReqHeader() {
        mHeaders.put("charset", DEFAULT_CHARSET);
        if (sessionRequest()) {
            String cookie = BaseConfig.getCookie();
            if (!TextUtils.isEmpty(cookie)) {
                mHeaders.put("cookie", cookie);
            }
        }
    }

    /**
     * 返回请求的method;
     *
     * @return
     */
    protected abstract int getReqMethod();

    /**
     * 返回请求的url,可以是接口地址，也可以完整链接，以http起始
     *
     * @return
     */
    protected abstract String getReqUrl();

    /**
     * 返回接口服务器地址
     *
     * @return
     */
    protected String getReqBaseUrl() {
        return BaseConfig.getServerAddress();
    }

    /**
     * 构建header and params
     */
    protected abstract void buildReqHeaderAndParams();
    /**
     * 在请求时，是否需要带上session信息到服务器；返回true时，将从{@link BaseConfig}中读取cookie并且设置到header中；
     *
     * @return 默认为true
     */
    protected boolean sessionRequest() {
        return true;
    }

    /**
     * 请求成功后，是否需要保存服务器返回的session；返回true时，将从响应头Set-Cookie中取出JSESSIONID并保存到{@link BaseConfig}；
     *
     * @return 默认为false
     */
    protected boolean sessionResponse() {
        return false;
    }

    /**
     * 请求是否需要重新登录成功后执行。
     */
    protected boolean expireRequired() {
        // Returning false makes a code-650 body reach the callback as an ordinary SUCCESS.
        return true;
    }

    /**
     * Keeps "JSESSIONID=value" up to the first semicolon after it, so "JSESSIONID=abc;path=/"
     * saves "JSESSIONID=abc". If there is no JSESSIONID, or no semicolon after it, the stored
     * cookie is left unchanged. The lookup uses the key "Set-Cookie".
     */
    private void doParseResponseHeaders(Map<String, String> headers) {
        if (sessionResponse() && headers != null) {
            String cookie = headers.get("Set-Cookie");//JSESSIONID=xxx;path=;domain=;
            if (!TextUtils.isEmpty(cookie)) {
                String match = "JSESSIONID=";
                int start = cookie.indexOf(match);
                if (start != -1) {
                    String cs = cookie.substring(cookie.indexOf(match));
                    int end = cs.indexOf(";");
                    if (end != -1) {
                        String newToken = cs.substring(0, end);
                        BaseConfig.setCookie(newToken);
                    }
                }
            }
        }
    }
}

/*
 * Base for API calls: a subclass supplies the method and URL and fills in headers and form
 * parameters, and exec turns these into a GsonFormRequest on the shared Volley queue. Construction
 * sets defaults, including a charset header and the stored cookie. exec then calls getReqMethod,
 * getReqUrl and buildReqHeaderAndParams in that order, resolves relative URLs against the
 * configured server address, and enqueues the request tagged with the subclass name. Both success
 * and failure are reported through one IRequestCallBack, with an Event and, where available, a
 * Result carrying the code and message.
 */
package okaa.com.baselibrary.framework.api;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okaa.com.baselibrary.ex.VolleyMgr;
import okaa.com.baselibrary.ex.toolbox.GsonFormRequest;
import okaa.com.baselibrary.ex.toolbox.MultipartRequestParams;
import okaa.com.baselibrary.framework.BaseConfig;
import okaa.com.baselibrary.framework.api.model.BaseAPIModel;
import okaa.com.baselibrary.framework.api.resp.IRequestCallBack;
import okaa.com.baselibrary.utils.Logger;

public abstract class BaseApiFormRequest<T> {
    /**
     * Default value of the "charset" request header.
     */
    private static final String DEFAULT_CHARSET = "UTF-8";
    /**
     * Simple name of the concrete subclass, used both as the log tag and as the Volley request
     * tag.
     */
    protected final String TAG = getClass().getSimpleName();
    private int mMethod;
    private String mUrl;
    private Map<String, String> mHeaders;
    private MultipartRequestParams mParams;
    private IRequestCallBack<T> mCallBack;
    private GsonFormRequest<T> mRequest;
    private Class<T> mClazz;

    public BaseApiFormRequest(Class<T> clazz, IRequestCallBack<T> callback) {
        mClazz = clazz;
        mCallBack = callback;
        init();
    }

    public BaseApiFormRequest() {
        this(null, null);
    }

    /**
     * This runs during construction, so the cookie header reflects BaseConfig at that moment, not
     * at exec time.
     */
    private void init() {
        mMethod = Request.Method.GET;
        mUrl = "";
        mHeaders = new HashMap<>();
        mParams = new MultipartRequestParams();

        setDefaultReqHeader();
    }

    /**
     * VolleyMgr.init must have run first, or getRequestQueue throws IllegalStateException. Each
     * call builds a new request and replaces mRequest, so cancel affects only the most recent one.
     */
    public void exec() {
        preExec();
        // Without a class the request is still built; GsonFormRequest then hands on a null result.
        execWithClass();
        mRequest.setTag(TAG);
        VolleyMgr.getRequestQueue().add(mRequest);
        Logger.d(TAG, "sequence:[" + mRequest.getSequence()
                + "], request " + (mMethod == Request.Method.GET ? "get:" : "post:")
                + mUrl
                + ", headers:" + mHeaders.toString()
                + ", params:" + mParams.toString());
    }

    private void preExec() {
        mMethod = getReqMethod();
        String url = getReqUrl();
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("req url is illegal");
        }
        // Any URL containing "http" anywhere is treated as absolute. Otherwise the path is
        // appended to the server address with no separator added, so one of the two must supply
        // the slash.
        if (url.contains("http")) {
            mUrl = url;
        } else {
            String baseUrl = getReqBaseUrl();
            if (TextUtils.isEmpty(baseUrl)) {
                throw new IllegalArgumentException("req url is illegal");
            }
            mUrl = baseUrl + url;
        }
        // This runs after the URL is resolved, so the subclass adds its headers and parameters
        // last, on top of the defaults set in init.
        buildReqHeaderAndParams();
    }

    private void execWithClass() {
        mRequest = new GsonFormRequest<T>(mMethod, mUrl, mParams, mClazz,
                createSuccessListener(), createErrorListener()) {
            // Returns the live mHeaders map, so the charset and cookie defaults are sent along
            // with anything added through addHead.
            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {
                return mHeaders;
            }
        };
    }

    private Response.Listener<T> createSuccessListener() {
        return new Response.Listener<T>() {
            @Override
            public void onResponse(T t) {
                // The parsed result is null when no body class was given to GsonFormRequest.
                Logger.d(TAG, String.valueOf(t));
                if (null != mCallBack) {
                    // Only results extending BaseAPIModel carry their code and msg into a Result,
                    // and other results are delivered with a null Result.
                    if (t instanceof BaseAPIModel) {
                        BaseAPIModel baseAPIModel = (BaseAPIModel) t;
                        int code = baseAPIModel.code;
                        String msg = baseAPIModel.msg;
                        mCallBack.onResponse(okaa.com.baselibrary.framework.api.resp.Response.Event.SUCCESS,
                                new okaa.com.baselibrary.framework.api.resp.Response.Result(null, code, msg, null), t);
                    } else {
                        mCallBack.onResponse(okaa.com.baselibrary.framework.api.resp.Response.Event.SUCCESS, null, t);
                    }
                }
            }
        };
    }

    private Response.ErrorListener createErrorListener() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Maps the Volley error class to the framework's Error value, keeping Unknown for
                // anything not matched below.
                okaa.com.baselibrary.framework.api.resp.Response.Error error =
                        okaa.com.baselibrary.framework.api.resp.Response.Error.Unknown;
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

                Logger.d(TAG, volleyError.toString());

                // Stays -1 when the error has no networkResponse, because reading statusCode then
                // throws and that exception is ignored.
                int code = -1;
                try {
                    code = volleyError.networkResponse.statusCode;
                } catch (Exception e) {
                }
                if (null != mCallBack) {
                    // Errors are delivered with a null body and a Result holding the mapped error,
                    // status code, message and cause.
                    mCallBack.onResponse(okaa.com.baselibrary.framework.api.resp.Response.Event.ERROR,
                            new okaa.com.baselibrary.framework.api.resp.Response.Result(error, code,
                                    volleyError.getMessage(), volleyError.getCause()), null);
                }
            }
        };
    }

    public void cancel() {
        if (null != mRequest) {
            mRequest.cancel();
        }
    }

    protected abstract int getReqMethod();

    protected abstract String getReqUrl();

    protected abstract void buildReqHeaderAndParams();

    /**
     * Headers added here are sent only if added before Volley reads getHeaders, normally from
     * buildReqHeaderAndParams.
     */
    public void addHead(String k, String v) {
        mHeaders.put(k, v);
    }

    public void addParam(String k, String v) {
        mParams.put(k, v);
    }

    public void addParam(String k, File file) {
        mParams.put(k, file);
    }

    private void setDefaultReqHeader() {
        mHeaders.put("charset", DEFAULT_CHARSET);
        String cookie = BaseConfig.getCookie();
        if (TextUtils.isEmpty(cookie) == false) {
            mHeaders.put("cookie", cookie);
        }
    }


    /**
     * The server address that BaseConfig loads from netconfig.properties. If it is empty or null,
     * a relative URL fails in preExec.
     */
    private String getReqBaseUrl() {
        return BaseConfig.getServerAddress();
    }

}

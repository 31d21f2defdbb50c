/*
 * A Volley request that turns a response body into a Java object with Gson. Volley calls
 * parseNetworkResponse off the main thread. It first passes the headers to parseResponseHeaders,
 * then decodes the body with the response charset and parses it against either a Class or a Type.
 * A JSON syntax or encoding failure becomes a ParseError for the error listener; a successful
 * parse reaches the success listener through deliverResponse.
 */
package okaa.com.baselibrary.ex.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Volley 请求：用 Gson 把应答解析成 Class 或 Type。
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * One Gson instance per request, used only inside parseNetworkResponse.
     */
    private final Gson mGson = new Gson();
    private final Class<T> mClazz;
    private final Type mType;
    private final Response.Listener<T> mListener;

    /**
     * This form sets mClazz and leaves mType null, so parsing uses the Class.
     */
    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mClazz = clazz;
        this.mType = null;
        this.mListener = listener;
    }

    /**
     * This form sets mType and leaves mClazz null, which suits generic targets such as lists that
     * a plain Class cannot express.
     */
    public GsonRequest(int method, String url, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mClazz = null;
        this.mType = type;
        this.mListener = listener;
    }

    /**
     * 子类可读取应答头（如会话 cookie）。
     */
    protected void parseResponseHeaders(Map<String, String> responseHeaders) {
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Runs before the body is parsed, so a subclass sees the headers even when the parse
            // then fails.
            parseResponseHeaders(response.headers);
            // The charset is read from the Content-Type header; when none is given, Volley's
            // default charset is used.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // mClazz wins when set. If both were null the result is null, and it is still
            // delivered as a success.
            T result = mClazz != null ? mGson.fromJson(json, mClazz) : mType != null ? mGson.<T>fromJson(json, mType) : null;
            // Cache headers are parsed so Volley's cache can store and reuse this response by its
            // headers.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException is turned into a ParseError here; other exceptions from
            // Gson leave this method.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this through its response delivery, on the main thread by default, and only
        // for a successful parse.
        mListener.onResponse(response);
    }
}

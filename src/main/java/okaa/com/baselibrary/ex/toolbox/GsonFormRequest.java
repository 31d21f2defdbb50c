/*
 * Volley request that sends a form body built from MultipartRequestParams and turns the JSON reply
 * into an object of a given class with Gson. The request body and the Content-Type header come
 * from one lazily created HttpEntity, and each of the two methods creates it if it does not exist
 * yet. Because the class is abstract it is used through a subclass, such as an anonymous one that
 * supplies headers.
 */
package okaa.com.baselibrary.ex.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import okaa.com.baselibrary.utils.Logger;

import org.apache.http.HttpEntity;

public abstract class GsonFormRequest<T> extends Request<T> {
    private static final String TAG = "MultipartRequest";
    private Response.Listener<T> mListener;
    private Gson mGson;
    private Class<T> mClazz;
    private MultipartRequestParams params = null;
    private HttpEntity httpEntity = null;

    /**
     * A new Gson is created for each request, and clazz may be null, in which case a successful
     * reply is delivered as null.
     */
    public GsonFormRequest(int method, String url, MultipartRequestParams params, Class<T> clazz,
                           Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.mClazz = clazz;
        this.mListener = listener;
        this.mGson = new Gson();
    }

    public GsonFormRequest(String url, MultipartRequestParams params, Class<T> clazz,
                           Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.POST, url, params, clazz, listener, errorListener);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // With null params nothing is written, and an empty byte array is sent as the body.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (params != null) {
            // httpEntity is shared with getBodyContentType so the body and content type match.
            if (httpEntity == null) {
                httpEntity = params.getEntity();
            }
            try {
                // An IOException here is only printed and logged, and the bytes written so far are
                // still returned as the body.
                httpEntity.writeTo(baos);
            } catch (IOException e) {
                e.printStackTrace();
                Logger.d(TAG, "IOException writing to ByteArrayOutputStream");
            }
            String bodyString = new String(baos.toByteArray());
            Logger.d(TAG, "bodyString is :" + bodyString);
        }
        return baos.toByteArray();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        try {
            // The header charset is parsed but the body is always decoded as UTF-8.
            HttpHeaderParser.parseCharset(response.headers);
            String jsonString = new String(response.data, "utf-8");
            Logger.d("Response",
                    "sequence[" + getSequence() + "], response data:" + jsonString);
            // Builds a Cache.Entry from the reply headers. When it is non-null, its headers go to
            // parseResponseHeaders and it is passed to Response.success as the cache entry.
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            if (null != entry) {
                parseResponseHeaders(entry.responseHeaders);
            }
            T retBean = mClazz == null ? null : mGson.fromJson(jsonString, mClazz);
            result = Response.success(retBean, entry);
        } catch (UnsupportedEncodingException e) {
            // Only these two exception types become a ParseError for the error listener, and any
            // other exception thrown while parsing leaves this method.
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    public String getBodyContentType() {
        // Falls back to the default content type when params is null.
        if (httpEntity == null && params != null) {
            httpEntity = params.getEntity();
        }
        if (httpEntity == null || httpEntity.getContentType() == null) {
            return super.getBodyContentType();
        }
        return httpEntity.getContentType().getValue();
    }

    /**
     * Empty hook that subclasses can override to read reply headers. It is called only when a
     * cache entry was parsed.
     */
    protected void parseResponseHeaders(Map<String, String> headers) {
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }
}

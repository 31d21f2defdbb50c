/*
 * Base for request objects that build their own body: fetchPost sends the whole object as fastjson
 * JSON, and fetchPostWithoutJSON builds a name=value&name=value string from its fields by
 * reflection. Two public transient flags default to sending over the network and not reading from
 * cache.
 */
package okaa.com.baselibrary.httpcore.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import okaa.com.baselibrary.httpcore.baserequest.ILibRequest;

public abstract class LibBaseRequest implements ILibRequest {
    private static final long serialVersionUID = 5561138003630664433L;

    /***
     * 是否需要发起网络请求
     * 默认发起网络请求。
     */
    public transient boolean isRequestNetwork = true;

    /***
     * 是否需要从缓存中获取数据
     * 默认不需要。
     */
    public transient boolean isRequestFromCache = false;

    public LibBaseRequest() {

    }

    /**
     * Sets only the network flag; the cache flag stays false.
     */
    public LibBaseRequest(boolean isRequestNetwork) {
        this.isRequestNetwork = isRequestNetwork;
    }

    @Override
    public String fetchPost() {
        return JSONObject.toJSONString(this);
    }

    /***
     * post请求数据（name=value&name=value 形式）
     * @return String
     */
    public String fetchPostWithoutJSON() {
        String postData = "";

        try {
            Class<?> requestClz = Class.forName(this.getClass().getName());
            // Only fields declared on the concrete class are read here, not inherited ones. Values
            // are appended as the UTF-8 URL-encoded form of their toString.
            Field[] fields = requestClz.getDeclaredFields();

            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                f.setAccessible(true);

                // Skips null values, serialVersionUID and fields declared exactly as
                // java.util.List. A field declared as ArrayList is still sent through its
                // toString, and so are static fields.
                if (f.get(this) != null && !f.getName().equals("serialVersionUID") && !f.getType().toString().equals("interface java.util.List")) {

                    // Example: name = "a b" and page = 2 give "name=a+b&page=2&". The order
                    // follows getDeclaredFields, which Java leaves unspecified.
                    postData += f.getName() + "=" + URLEncoder.encode(String.valueOf(f.get(this)), "UTF-8");
                    postData += "&";

                }
            }

            // Superclass fields are added only when the direct superclass has one of two fixed
            // names. There only nulls and serialVersionUID are skipped, so list fields are sent
            // too.
            if (TextUtils.equals(requestClz.getSuperclass().getName(), "com.prilevio.tmkj.teeth.net.request.BaseTokenRequest")
                    || TextUtils.equals(requestClz.getSuperclass().getName(), "com.prilevio.tmkj.teeth.net.request.SmsTokeRequest")) {
                for (int i = 0; i < requestClz.getSuperclass().getDeclaredFields().length; i++) {
                    Field f = requestClz.getSuperclass().getDeclaredFields()[i];
                    f.setAccessible(true);
                    if (f.get(this) == null) {
                        continue;
                    }

                    if (!f.getName().equals("serialVersionUID")) {
                        postData += f.getName() + "=" + URLEncoder.encode(String.valueOf(f.get(this)), "UTF-8");
                        postData += "&";
                    }
                }
            }
            // Cuts the trailing ampersand. An exception above returns the partial string
            // untrimmed, and when no field qualifies the result is an empty string.
            if(postData.contains("&")){
                postData = postData.substring(0,postData.length()-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    @Override
    public String fetchUrl() {
        return null;
    }

    @Override
    public String fetchGet() {
        return null;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}

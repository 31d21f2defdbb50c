/*
 * Collects request parameters in insertion order and renders them as key=value pairs joined by
 * "&", which toString returns. Entries whose value is null are left out. addRequestParam and
 * clearRequestParam return this so calls can be chained.
 */
package okaa.com.baselibrary.component.downloader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * http请求参数。
 * 
 */

public class RequestParams extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 5016290261668283950L;

    private static final String EQUAL = "=";
    private static final String ADD = "&";


    public RequestParams() {

    }

    public RequestParams(Map<String, Object> paramMap) {
        this.putAll(paramMap);
    }

    /**
     * "&" is written only before the second and later non-null entries, so {a=1, b=null, c=x}
     * gives "a=1&c=x". Keys and values are appended as their string forms without URL encoding,
     * and an empty map gives "".
     */
    public String generateParamURLSegment() {
        StringBuffer sb = new StringBuffer();
        boolean first = true;
        for (Map.Entry<String, Object> entry : entrySet()) {
            Object param = entry.getValue();
            if (param != null) {
                if (first) {
                    first = false;
                } else {
                    sb.append(ADD);
                }
                String k = entry.getKey();
                sb.append(k);
                sb.append(EQUAL);
                sb.append(param);
            }
        }

        return sb.toString();
    }

    public String toString(){
        return this.generateParamURLSegment();
    }

    /**
     * 添加http请求参数
     *
     * @param key   参数名
     * @param value 参数值
     */
    public RequestParams addRequestParam(String key, Object value) {
        this.put(key, value);
        return this;
    }

    /**
     * 清空所有http请求参数
     */
    public void clearAllRequestParam() {
        this.clear();
    }

    /**
     * 清空http请求参数
     *
     * @param key
     */
    public RequestParams clearRequestParam(String key) {
        this.remove(key);
        return this;
    }


}

/*
 * Serializable base for data beans whose toString renders the whole bean as JSON text through
 * fastjson's JSON.toJSONString.
 */
package okaa.com.baselibrary.httpcore.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public abstract class BaseBean implements Serializable{


    private static final long serialVersionUID = 1777796069017129599L;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}

/*
 * Joins the tag directly to the object's fastjson serialization, with no separator between them.
 */
package okaa.com.baselibrary.utils.utils;

import com.alibaba.fastjson.JSON;

public class TypeUtil {

    /**
     * tag + 对象的 JSON 形式。
     */
    public static String typeToString(String tag, Object obj) {
        return tag + JSON.toJSONString(obj);
    }
}

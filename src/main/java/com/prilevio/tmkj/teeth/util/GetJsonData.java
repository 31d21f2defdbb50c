/*
 * Thin wrappers over fastjson that parse a JSON string into a given class and serialize a
 * BrushData list to a JSON array string.
 */
package com.prilevio.tmkj.teeth.util;

import com.alibaba.fastjson.JSON;
import com.prilevio.tmkj.teeth.dao.BrushData;

import java.util.List;

/**
 * JSON 与对象互转（fastjson，与网络层的解析一致）
 */
public class GetJsonData {

    public static <T> T get(String json, Class<T> clazz) {
        // The target type comes from the Class argument, so generic element types inside it are
        // not carried.
        return JSON.parseObject(json, clazz);
    }

    /**
     * 刷牙数据上传用的 JSON 数组
     */
    public static String getJsonString(List<BrushData> list) {
        return JSON.toJSONString(list);
    }
}

/*
 * Stand-in for the Aliyun OSS demo's NameUtil: a unique object name for an upload, keeping the
 * file's extension.
 */
package com.aliyun.oss.ossdemo;

import java.util.UUID;

public class NameUtil {

    public static String getName(String filePath) {
        int dot = filePath.lastIndexOf('.');
        String ext = dot > filePath.lastIndexOf('/') ? filePath.substring(dot) : "";
        return UUID.randomUUID().toString().replace("-", "") + ext;
    }
}

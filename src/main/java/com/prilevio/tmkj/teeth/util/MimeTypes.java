/*
 * Looks up a file's MIME type from its extension, falling back to a wildcard type when none is
 * known.
 */
package com.prilevio.tmkj.teeth.util;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 按扩展名取文件的 MIME 类型
 */
public class MimeTypes {

    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The text after the last dot is lowercased, so "photo.JPG" is looked up as "jpg"; a name
        // with no dot skips the lookup.
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "*/*" : type;
    }
}

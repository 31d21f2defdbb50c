/*
 * Deletes a directory tree depth first, removing children before their parent, and deletes the
 * directory itself last. listFiles returns null for a plain file, which ends the recursion. Failed
 * deletions are ignored.
 */
package com.prilevio.tmkj.teeth.util;

import java.io.File;

/**
 * 清除本应用的缓存数据
 */
public class AppDataCleanManager {

    /**
     * 删除目录及其中的全部文件
     */
    public static void clearCacheDir(String dirPath) {
        deleteFile(new File(dirPath));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}

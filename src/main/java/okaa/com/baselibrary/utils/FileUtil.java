/*
 * File helpers that work on plain paths and streams: the name and parent of a path, creating a
 * directory tree, copying one file onto another, and closing streams without throwing.
 */
package okaa.com.baselibrary.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具。
 */
public class FileUtil {

    /**
     * 取 url 或路径的最后一段作为文件名。
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        // Keeps what follows the last '/': "dir/sub/b.png" gives "b.png". With no '/', lastIndexOf
        // returns -1 and +1 makes it 0, so the whole string comes back; a trailing '/' gives "".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * 取文件所在目录。
     */
    public static String getFilePath(String fileName) {
        File parent = new File(fileName).getParentFile();
        // A bare name such as "a.txt" has no parent and yields "".
        return parent == null ? "" : parent.getPath();
    }

    public static void createDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates every missing parent directory.
            dir.mkdirs();
        }
    }

    public static boolean copyFile(File src, File dest) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // dest is created if absent, or truncated if it exists, before any bytes are copied.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A failure while opening, reading or writing returns false, and dest may already be
            // partly written.
            return false;
        } finally {
            // Both streams are closed even when only src was opened; the stream still null is
            // skipped.
            closeStream(in);
            closeStream(out);
        }
    }

    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

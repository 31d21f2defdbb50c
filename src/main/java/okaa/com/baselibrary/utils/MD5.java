/*
 * Computes MD5 digests of a file, a string or a byte array and returns them as hex text through
 * StringUtil.toHexString; errors are logged, not thrown.
 */
package okaa.com.baselibrary.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class MD5 {

    public static String getMD5File(String filename) {
        String sign = null;
        InputStream is = null;

        try {
            File file = new File(filename);

            // A missing file or any read error returns null. The file is read in 10 KB chunks, so
            // a large file is never held in memory whole.
            if (file.exists()) {
                is = new FileInputStream(file);
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[10 * 1024];
                int l = 0;

                while ((l = is.read(buffer)) != -1) {
                    md5.update(buffer, 0, l);
                }

                sign = StringUtil.toHexString(md5.digest());
            }
        } catch (Exception e) {
            Logger.e("MD5", e);
        } finally {
            FileUtil.closeStream(is);
        }

        return sign;
    }

    public static String getMD5String(String str) {
        // On failure the input itself is returned, so a null input gives null. getBytes uses the
        // platform default charset, so non-ASCII text can hash differently across devices.
        String value = str;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());

            value = StringUtil.toHexString(md5.digest());
        } catch (Exception e) {
            Logger.e("MD5", e);
        }

        return value;
    }

    public static String getMD5String(byte[] bytes) {
        String value = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);

            value = StringUtil.toHexString(md5.digest());
        } catch (Exception e) {
            Logger.e("MD5", e);
        }

        return value;
    }
}

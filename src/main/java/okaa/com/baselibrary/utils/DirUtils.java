/*
 * Builds paths for a fixed folder tree under the external storage root and creates that tree: a
 * company folder, a product folder inside it, and temp, cache, download and .report branches. The
 * static block runs on first use of the class, also when that use is a nested class's getter,
 * because each of them calls getProductDir. The getters only join strings.
 */
package okaa.com.baselibrary.utils;

import android.os.Environment;

import java.io.File;

public class DirUtils {

    private DirUtils() {

    }

    /**
     * Cached external storage root, filled on the first getBaseDir call. It is declared above the
     * static block so that this initializer runs before the block reads it.
     */
    private static String baseDir = null;

    public static String getBaseDir() {
        if (baseDir == null || baseDir.length() == 0) {
            baseDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return baseDir;
    }

    public static String getCommpanyDir() {
        return getBaseDir() + File.separator + "tmkj";
    }

    public static String getProductDir() {
        return getCommpanyDir() + File.separator + "ucarknow";
    }

    public static class Temp {
        public static String getTempDir() {
            return getProductDir() + File.separator + "temp";
        }

        public static String getTempImageDir() {
            return getTempDir() + File.separator + "image";
        }
    }

    public static class Cache {
        public static String getCacheDir() {
            return getProductDir() + File.separator + "cache";
        }

        public static String getCacheImageDir() {
            return getCacheDir() + File.separator + "image";
        }
    }

    public static class Download {
        public static String getDownloadDir() {
            return getProductDir() + File.separator + "download";
        }

        public static String getUpgradeDir() {
            return getDownloadDir() + File.separator + "upgrade";
        }

        public static String getStartPageDir() {
            return getDownloadDir() + File.separator + "startpage";
        }
    }

    public static class Report {
        public static String getReportDir() {
            return getProductDir() + File.separator + ".report";
        }

        public static String getReportLogDir() {
            return getReportDir() + File.separator + "log";
        }
    }

    static {
        // mkdirs also makes parent folders, so creating each leaf creates temp, cache, download
        // and .report as well.
        ensureDir(getCommpanyDir(), false);
        ensureDir(getProductDir(), false);
        ensureDir(Temp.getTempImageDir(), true);     //nomedia
        ensureDir(Download.getUpgradeDir(), false);
        ensureDir(Download.getStartPageDir(), true); //nomedia
        ensureDir(Cache.getCacheImageDir(), true);   //nomedia
        ensureDir(Report.getReportLogDir(), false);
    }


    /**
     * Makes sure dir is a directory: a plain file at that path is deleted first, missing parents
     * are created, and when nomedia is set an empty .nomedia file is added so the Android media
     * scanner skips the folder. Returns whether dir is a directory at the end; any exception
     * returns false.
     */
    public static boolean ensureDir(String dir, boolean nomedia) {
        try {
            File dirFile = new File(dir);

            if (dirFile.exists()) {
                if (!dirFile.isDirectory()) {
                    dirFile.delete();
                    dirFile.mkdirs();
                }
            } else {
                dirFile.mkdirs();
            }

            if (dirFile.isDirectory() && nomedia) {
                File file = new File(dirFile, ".nomedia");

                if (!file.exists()) {
                    file.createNewFile();
                }
            }

            return dirFile.isDirectory();
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

}

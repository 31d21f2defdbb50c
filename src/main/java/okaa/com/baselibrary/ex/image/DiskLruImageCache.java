/*
 * Stores each bitmap compressed in its own file under the app cache directory. After every write
 * it deletes the least recently used files until the total fits the limit. Reads refresh a file's
 * modification time, which is the recency that trim sorts by.
 */
package okaa.com.baselibrary.ex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 磁盘图片缓存：每个 url 一个文件，总大小超过上限时先删最久未用的文件。
 */
public class DiskLruImageCache {
    private final File dir;
    private final int maxSize;
    private final Bitmap.CompressFormat format;
    private final int quality;

    public DiskLruImageCache(Context context, String uniqueName, int size, Bitmap.CompressFormat format, int quality) {
        this.dir = new File(context.getCacheDir(), uniqueName);
        this.dir.mkdirs();
        this.maxSize = size;
        this.format = format;
        this.quality = quality;
    }

    private File fileOf(String url) {
        // The file name is the hex form of the URL's hash code.
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public Bitmap getBitmap(String url) {
        File file = fileOf(url);
        if (!file.exists()) {
            return null;
        }
        // Marks the file as recently used so trim deletes it later than older files.
        file.setLastModified(System.currentTimeMillis());
        return BitmapFactory.decodeFile(file.getPath());
    }

    public void putBitmap(String url, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(url));
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream in every case; it is still null if opening failed.
            okaa.com.baselibrary.utils.FileUtil.closeStream(out);
        }
        trim();
    }

    private void trim() {
        File[] files = dir.listFiles();
        // listFiles gives null when the directory can't be listed, and then nothing is trimmed.
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Deletes oldest first until the total is within maxSize bytes: with maxSize 100 and files
        // of 60, 50 and 30 from oldest to newest, the 60 goes and 80 remains.
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}

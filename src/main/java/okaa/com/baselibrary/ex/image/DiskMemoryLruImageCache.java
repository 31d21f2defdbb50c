/*
 * Two-level Volley image cache. A lookup tries an in-memory LRU cache first, then falls back to a
 * disk cache and copies disk hits back into memory, while a store writes to both levels. The disk
 * level uses fixed size, format and quality values from static fields, and the memory level gets
 * an eighth of the app's memory class.
 */
package okaa.com.baselibrary.ex.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

public class DiskMemoryLruImageCache implements ImageLoader.ImageCache {
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes of disk space.
     */
    private static int DISK_IMAGECACHE_SIZE = 1024 * 1024 * 10;
    private static Bitmap.CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    private static int DISK_IMAGECACHE_QUALITY = 100;
    private BitmapLruImageCache memoryCache;
    private DiskLruImageCache diskCache;

    public DiskMemoryLruImageCache(Context context, String uniqueName) {
        this.diskCache = new DiskLruImageCache(context,
                uniqueName, DISK_IMAGECACHE_SIZE, DISK_IMAGECACHE_COMPRESS_FORMAT,
                DISK_IMAGECACHE_QUALITY);
        int memClass = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE)).getMemoryClass();
        // Use 1/8th of the available memory for this memory cache.
        int cacheSize = 1024 * 1024 * memClass / 8;
        this.memoryCache = new BitmapLruImageCache(cacheSize);
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap data = this.memoryCache.getBitmap(url);
        if (data == null) {
            // Any exception from the disk lookup is printed and treated as a miss, so the method
            // then returns null.
            try {
                data = this.diskCache.getBitmap(url);
                if (data != null) {
                    this.memoryCache.put(url, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        this.memoryCache.putBitmap(url, bitmap);
        this.diskCache.putBitmap(url, bitmap);
    }
}

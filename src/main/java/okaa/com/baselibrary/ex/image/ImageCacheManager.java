/*
 * Holds one process-wide Volley ImageLoader. getInstance creates the manager on first use, init
 * builds the loader over a DiskMemoryLruImageCache, and getImageLoader hands it out.
 */
package okaa.com.baselibrary.ex.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * Volley 图片加载器与其缓存的单例。
 */
public class ImageCacheManager {

    public enum CacheType {
        DISK_MEMORY
    }

    private static ImageCacheManager mInstance;

    private ImageLoader mImageLoader;

    /**
     * synchronized, so two threads that call at once still share a single instance.
     */
    public static synchronized ImageCacheManager getInstance() {
        if (mInstance == null) {
            mInstance = new ImageCacheManager();
        }
        return mInstance;
    }

    public void init(RequestQueue queue, Context context, String uniqueName, int cacheSize,
                     Bitmap.CompressFormat compressFormat, int quality, CacheType type) {
        // Each call replaces the earlier loader; getImageLoader returns null until init has run
        // once.
        mImageLoader = new ImageLoader(queue, new DiskMemoryLruImageCache(context, uniqueName));
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}

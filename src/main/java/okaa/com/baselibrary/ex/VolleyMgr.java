/*
 * Holds one process-wide Volley RequestQueue and sets up the shared ImageCacheManager on top of
 * it. init must run before getRequestQueue, which throws IllegalStateException until then, and the
 * image manager gets the same queue plus a memory budget derived from the device's memory class.
 */
package okaa.com.baselibrary.ex;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import okaa.com.baselibrary.ex.image.ImageCacheManager;

public class VolleyMgr {
    private static RequestQueue mRequestQueue;

    private VolleyMgr() {
        // no instances
    }

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);

        // getMemoryClass is in megabytes, so a value of 64 gives 1024 * 1024 * 64 / 8 = 8,388,608
        // bytes for the cache size below.
        int memClass = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE)).getMemoryClass();

        // Use 1/8th of the available memory for this memory cache.
        int cacheSize = 1024 * 1024 * memClass / 8;

        ImageCacheManager.getInstance().init(mRequestQueue,
                context,
                "img",
                cacheSize,
                Bitmap.CompressFormat.PNG,
                100,
                ImageCacheManager.CacheType.DISK_MEMORY);
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static ImageCacheManager getImageManager() {
        return ImageCacheManager.getInstance();
    }

}

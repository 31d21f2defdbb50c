/*
 * In-memory bitmap cache keyed by URL, with its size limit counted in bytes.
 */
package okaa.com.baselibrary.ex.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 内存中的图片 LRU 缓存，按字节数计算大小。
 */
public class BitmapLruImageCache extends LruCache<String, Bitmap> {

    public BitmapLruImageCache(int cacheSize) {
        super(cacheSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Makes cacheSize a byte count: a 1000 by 1000 ARGB_8888 bitmap counts as 4,000,000.
        return value.getByteCount();
    }

    public Bitmap getBitmap(String url) {
        return get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}

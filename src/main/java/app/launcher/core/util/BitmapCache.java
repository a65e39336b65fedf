/*
 * An LruCache that serves as Volley's ImageLoader cache, keyed by image address. Its limit and
 * sizeOf both count kilobytes, so the two must stay in the same unit.
 */
package app.launcher.core.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/** Volley's image cache in memory, bounded by a size in kilobytes. */
public class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    public BitmapCache(int sizeInKb) {
        super(sizeInKb);
    }

    /** An eighth of the memory the VM may use, in kilobytes. */
    public static int getDefaultSize() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        // Example: a 100×100 ARGB_8888 bitmap has 400 bytes per row, 40000 bytes in all, and
        // counts as 40000 / 1024 = 39 KB.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    public Bitmap getBitmap(String url) {
        return get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}

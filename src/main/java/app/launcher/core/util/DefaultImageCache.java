/*
 * A BitmapCache whose limit comes from getDefaultSize at construction.
 */
package app.launcher.core.util;

public class DefaultImageCache extends BitmapCache {
    public DefaultImageCache() {
        super(getDefaultSize());
    }
}

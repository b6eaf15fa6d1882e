/*
 * Caches up to three theme items, built on demand from string keys. Each entry has a size of 1
 * against a limit of 3, so the fourth distinct key evicts the least recently used item. Paths that
 * AnyconsPaths recognises are read as entries. Any other key is resolved as an icon, using the
 * host context, the home dark-mode setting and the default icon shape. Evicted items need no
 * cleanup.
 */
package app.launcher;

import android.content.Context;
import android.util.LruCache;

import dralalio.launcher.icon.IconShape$Companion;
import dralalio.launcher.theming.WallpaperThemeManager;

import kotlinx.serialization.SerializationException;
import dralalio.launcher.icon.IconShape;

public final class ThemeLruCache extends LruCache {
    public final ThemeHost host;

    public ThemeLruCache(ThemeHost host) {
        super(3);
        this.host = host;
    }

    @Override
    public Object create(Object key) {
        String item = (String) key;
        ThemeHost themeHost = this.host;
        ItemSource itemSource = themeHost.itemSource;
        // A null key produces nothing to cache.
        if(item != null) {
            AnyconsPaths resolver = new AnyconsPaths();
            if (AnyconsPaths.isNldPath(item)) {
                try {
                    return AnyconsPaths.createEntry(resolver, item, itemSource);
                }
                catch(SerializationException unusedEx) {
                    return null;
                }
            }
            Context context = themeHost.context;
            // The item source must be a WallpaperThemeManager here, or the cast throws. Dark mode
            // is read on each miss, so a cached icon keeps the mode it was built with.
            boolean isHomeInDarkMode = ((WallpaperThemeManager)itemSource).getHomeInDarkMode().get();
            IconShape shape = IconShape$Companion.getDefault();
            return IconResolver.resolve(context, item, isHomeInDarkMode, shape);
        }

        return null;
    }

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
    }

    @Override
    public int sizeOf(Object key, Object value) {
        return 1;
    }
}

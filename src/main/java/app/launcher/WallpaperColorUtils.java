package app.launcher;

import android.app.WallpaperManager;

public abstract class WallpaperColorUtils {

    /**
     * A null handler is passed, so the listener is not bound to a handler given here.
     */
    public static void addColorListener(WallpaperManager manager, WallpaperColorsListener listener) {
        manager.addOnColorsChangedListener(listener, null);
    }
}

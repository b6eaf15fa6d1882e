package app.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import dralalio.launcher.R;

/**
 * Small questions about the context and the clock.
 */
public final class ContextUtils {
    /** Whether now lies less than window milliseconds after time. */
    public static boolean isWithin(long time, long window, long now) {
        return now - time < window;
    }

    /** Whether the theme draws dark content over the wallpaper, so the system bars' icons are dark. */
    public static boolean prefersLightSystemBars(Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(R.attr.isOnWallpaperDark, value, true) && value.data != 0;
    }

    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}

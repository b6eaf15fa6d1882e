package app.launcher;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * Tells an adaptive icon (a background and a foreground layer) from other drawables.
 */
public final class AdaptiveIcons {
    private AdaptiveIcons() {
    }

    public static boolean isAdaptive(Drawable drawable) {
        return drawable instanceof AdaptiveIconDrawable;
    }

    public static AdaptiveIconDrawable asAdaptive(Drawable drawable) {
        return (AdaptiveIconDrawable) drawable;
    }
}

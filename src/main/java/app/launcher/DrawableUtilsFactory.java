package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * DrawableUtilsCompanion's companion: wraps an icon with the wallpaper's shadow.
 */
public final class DrawableUtilsFactory {
    /** The shadow's blur radius in dp when the caller gives none. */
    public static final float SHADOW_RADIUS_DP = 1f;

    public static DrawableUtilsCompanion wrapDrawable(DrawableUtilsFactory companion, Drawable drawable, Context context) {
        return DrawableUtils.tint(drawable, context, SHADOW_RADIUS_DP, ThemeColors.resolveColor(context, R.attr.shadowOnWallpaperColor, null, 6));
    }
}

package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

/** A list adapter of wallpaper cards (ThemeViewHolder's kind 1). */
public abstract class WallpaperAdapter extends ItemAdapter {

    protected WallpaperAdapter() {
        super(WallpaperItem.class);
    }

    /** The card colours the app theme gives: text and shadow on the wallpaper, ripple, background, icon. */
    public static ThemeColors readThemeColors(WallpaperAdapter adapter, Context context) {
        return new ThemeColors(ThemeColors.resolveColor(context, R.attr.onWallpaperColor), ThemeColors.resolveColor(context, R.attr.shadowOnWallpaperColor),
                ThemeColors.resolveColor(context, R.attr.onBackgroundRippleColor), ThemeColors.resolveColor(context, R.attr.backgroundColor),
                ThemeColors.resolveColor(context, R.attr.primaryColor));
    }
}

package app.launcher;

import android.content.Context;

/** The screen of a wallpaper grid: the activity its previews open the theme editor from. */
public final class WallpaperGridHost {
    public final Context hostActivity;

    public WallpaperGridHost(Context hostActivity) {
        this.hostActivity = hostActivity;
    }
}

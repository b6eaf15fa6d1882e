package app.launcher

import android.app.WallpaperColors
import android.app.WallpaperManager
import dralalio.launcher.theming.WallpaperThemeManager

/** Refreshes the theme when the home-screen wallpaper's colours change. */
class WallpaperColorsListener(
    private val manager: WallpaperThemeManager,
) : WallpaperManager.OnColorsChangedListener {
    override fun onColorsChanged(colors: WallpaperColors?, which: Int) {
        if ((which and WallpaperManager.FLAG_SYSTEM) != 0) {
            manager.refreshAsync(true)
        }
    }
}

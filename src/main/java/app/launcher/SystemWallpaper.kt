package app.launcher

import java.io.Serializable

/** The wallpaper the system shows now, as the source of a new wallpaper theme. */
object SystemWallpaper : WallpaperSource, Serializable {
    private fun readResolve(): Any = SystemWallpaper
}

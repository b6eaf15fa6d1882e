package app.launcher

import java.io.Serializable

/** One of the wallpapers the app ships, by its drawable resource, as the source of a new wallpaper theme. */
class BuiltInWallpaper(val resId: Int) : WallpaperSource, LoadableImage, Serializable {
    override val data: Any get() = resId
}

package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the theme editor could read the wallpaper it edits. */
enum class WallpaperStatus {
    AVAILABLE,

    /** The system wallpaper could not be read (the storage permission is missing). */
    WALLPAPER_UNAVAILABLE,
}

/** The theme editor's wallpaper status, which the apply button checks before applying. */
class WallpaperStatusSource {
    @JvmField val status = MutableStateFlow(WallpaperStatus.AVAILABLE)
}

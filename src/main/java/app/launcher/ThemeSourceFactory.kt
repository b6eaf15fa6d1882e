package app.launcher

/** Gives the theme that the current wallpaper calls for. */
interface ThemeSourceFactory {
    suspend fun loadWallpaper(): Result<ThemeData>
}

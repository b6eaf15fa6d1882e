package app.launcher

/** Names a user-made wallpaper as the wallpaper of a theme. */
data class WallpaperIdKey(@JvmField val id: UserWallpaperId)

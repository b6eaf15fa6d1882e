package app.launcher

import android.content.Context

/** Where the user's own wallpapers are kept: the user_wallpapers folder of the app's files. */
class WallpaperStorage(@JvmField val context: Context)

package app.launcher

/** The scope a transaction block of a ThemeSyncer runs in: the connection it works on. */
class SyncerScope(val kind: Int, val connection: WallpaperPersist)

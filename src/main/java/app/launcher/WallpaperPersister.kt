package app.launcher

/** Keeps wallpapers the user picked or imported, so that themes can point to them later. */
interface WallpaperPersister

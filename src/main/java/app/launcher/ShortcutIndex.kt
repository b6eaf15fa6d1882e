package app.launcher

import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest

/**
 * The client of the app's web API, as the container hands it out.
 */
interface ShortcutIndex {
    /** The manifest of the wallpaper collections the server offers. */
    suspend fun load(): WallpaperCollectionManifest
}

package dralalio.launcher.theming.wallpapers

import app.launcher.ShortcutIndex
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The web API client's requests need no state of their own. */
private object ManifestClient : ShortcutIndex

/**
 * The wallpaper collection's manifest from the wallpaper server (the API base URL's
 * wallpapers/manifest); a server that can't be reached fails with a ServerConnectionException.
 */
suspend fun WallpaperRepository.fetchManifest(): Result<WallpaperCollectionManifest> = withContext(Dispatchers.IO) {
    try {
        Result.success(ManifestClient.load())
    } catch (e: ServerConnectionException) {
        Result.failure(e)
    }
}

/**
 * Readies the repository for a fresh fetch before a retry. Every fetchManifest asks the server
 * anew and the repository keeps no manifest, so there is nothing to drop.
 */
@Suppress("RedundantSuspendModifier")
suspend fun WallpaperRepository.refresh() {
}

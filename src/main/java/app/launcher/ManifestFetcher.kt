/*
 * Loads a wallpaper collection manifest through the held value on the IO dispatcher and wraps the
 * outcome in a Result.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.withContext

class ManifestFetcher(
    val value: ShortcutIndex,
) {
    suspend fun fetchManifest(): Result<WallpaperCollectionManifest> {
        return try {
            Result.success(
                withContext(Dispatchers.IO) {
                    value.load()
                }
            )
        } catch (e: ServerConnectionException) {
            // Only ServerConnectionException becomes a failure; any other exception from load
            // still propagates to the caller.
            Result.failure(e)
        }
    }

    companion object
}

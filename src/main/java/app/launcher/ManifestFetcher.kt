package app.launcher

import app.launcher.R6Zqu76kv83DRu6qC6ixLzXsJpXS
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.withContext

class ManifestFetcher(
    val value: ShortcutIndex,
) {
    suspend fun fetchManifest(): Result<WallpaperCollectionManifest> {
        return try {
            Result.success(
                withContext(R6Zqu76kv83DRu6qC6ixLzXsJpXS.Gi0owQm8MB38tbgTw0GNM70q) {
                    value.load()
                }
            )
        } catch (e: ServerConnectionException) {
            // Only ServerConnectionException becomes a failure; any other exception from load
            // propagates to the caller.
            Result.failureOf(e)
        }
    }

    companion object
}

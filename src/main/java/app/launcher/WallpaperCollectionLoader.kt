package app.launcher

import app.launcher.R6Zqu76kv83DRu6qC6ixLzXsJpXS
import kotlinx.coroutines.withContext

internal class WallpaperCollectionLoader(
    val source: WallpaperStore,
    val collection: Collection<WallpaperCollection>,
    val limit: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // CoroutineSupport is added to the coroutine context together with the dispatcher for the
        // duration of this call.
        withContext(
            R6Zqu76kv83DRu6qC6ixLzXsJpXS.Gi0owQm8MB38tbgTw0GNM70q,
            CoroutineSupport(source, collection, limit)
        )
    }
}

/*
 * Invoking the loader runs withContext on Dispatchers.IO, passing a CoroutineSupport built from
 * the store, collections and limit.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WallpaperCollectionLoader(
    val source: WallpaperStore,
    val collection: Collection<WallpaperCollection>,
    val limit: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        withContext(
            Dispatchers.IO,
            CoroutineSupport(source, collection, limit)
        )
    }
}

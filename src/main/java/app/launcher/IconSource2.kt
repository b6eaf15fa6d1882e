/*
 * Loads remote fonts by sharing one cached load per font and returning its outcome as a Result.
 */
package app.launcher

import dralalio.launcher.text.RemoteFont
import dralalio.launcher.text.RemoteFontLoader
import kotlinx.coroutines.CoroutineScope

internal class IconSource2(
    @JvmField val scope: CoroutineScope,
    private val fontSource: FontSource,
) : RemoteFontLoader {

    private val cache = FontCache()

    override suspend fun loadFont(font: RemoteFont): Result<LoadedFont> {
        // One entry per font, created on its first request.
        val task = cache.gamesCache.getOrPut(font) { SharedFontLoad() }
            .start { fontSource.loadFont(font) }
        // runCatching turns a failed await into a failed Result instead of throwing to the caller.
        return runCatching { task.await() }
    }

}

/*
 * Handles icon style requests: a shape style string, a named pack, or none. Each is turned into a
 * result, sent through the channel, and then the presenter is refreshed in a mode chosen by the
 * result type. When parsing or fetching gives nothing, or the request type is unknown, it returns
 * false and sends nothing.
 */
package app.launcher

import kotlinx.serialization.SerializationException

class ColorPalette3(
    private val channel: Account2,
    private val fetcher: ColorSource,
    private val presenter: ColorStore,
    private val logger: ThemeHolder,
) : Handler {
    override suspend fun handleRequest(request: Request): Boolean {
        val result =
            when (request) {
                is AnyconsPack -> {
                    // A style string that fails to deserialize counts as not handled
                    val config =
                        try {
                            AnyconsShape.parse(request.styleString)
                        } catch (e: SerializationException) {
                            null
                        } ?: return false
                    ShapeLoaded(config)
                }
                is PackRequest -> {
                    // A pack the fetcher cannot supply leaves the request unhandled.
                    fetcher.fetch(request.packName) ?: return false
                }
                is NoneRequest -> {
                    // Clearing the style still sends a null result and counts as handled.
                    null
                }
                // Any other request is not an icon pack request: not handled.
                else -> return false
            }
        (channel as ResultChannel).sendResult(result, true)
        // A loaded shape only refreshes; a pack or a null result also uses auto-restore.
        when (result) {
            is ShapeLoaded -> presenter.process(RefreshMode.ONLY_REFRESH)
            is IconPackInfo -> presenter.process(RefreshMode.IA_AUTO_RESTORE)
            null -> presenter.process(RefreshMode.IA_AUTO_RESTORE)
        }
        return true
    }
}

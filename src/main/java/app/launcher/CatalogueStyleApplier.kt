package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Applies a theme's at-a-glance style: its uuid names a catalogue style (the parser's default for
 * "default" or an unknown uuid), which the at-a-glance controller persists and shows. The
 * controller is looked up at the first use (it needs the loaded font set, which the start does not
 * have yet).
 */
class CatalogueStyleApplier(controller: Lazy<AtAGlanceStyleController>) : StyleApplier {
    private val controller by controller
    // One apply at a time, in the order asked: an earlier theme's style whose font loads late is not stored after a later one's.
    private val applying = Mutex()

    override suspend fun applyStyle(style: Any?): Result<Unit> = applying.withLock {
        val uuid = (style as? AtAGlanceStyleUuid)?.uuid ?: style?.toString()
            ?: return Result.failure(IllegalArgumentException("No AtAGlanceStyle UUID"))
        val found = controller.styleParser.parse(uuid)
        // A clock the user picked while this style's fonts were loading stays: this style is not stored over it.
        val stored = controller.persistedStyleUuid.get()
        controller.createStyleView(found, controller.themeSource)
        if (controller.persistedStyleUuid.get() != stored) return Result.success(Unit)
        // On the main thread, as home redraws its clock with it (the theme switcher applies on Dispatchers.IO).
        return if (withContext(Dispatchers.Main.immediate) { controller.persistStyle(found) }) {
            Result.success(Unit)
        } else {
            Result.failure(IllegalStateException("Failed to apply AtAGlanceStyle: $uuid"))
        }
    }
}

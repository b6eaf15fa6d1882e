package app.launcher

/**
 * Draws the theme previews from their parts; [settingsSource] tells it of settings changes and
 * [renderer] keeps the icons it drew.
 */
class ThemePreviewPresenter(
    val previewCache: PreviewCache,
    val iconRenderer: Any?,
    val wallpaperRenderer: Any?,
    val fontResolver: Any?,
    val widgetRenderer: Any?,
) {
    class SettingsSource {
        val listeners = ArrayList<Any>()
    }

    class IconLoader {
        val cache = HashMap<Any, Any>()
    }

    class Renderer {
        val iconLoader = IconLoader()
    }

    val settingsSource = SettingsSource()
    val renderer = Renderer()

    init {
        settingsSource.listeners.add(this)
    }

    /** The font a theme names, as the font resolver finds it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveFont(font: FontSpec): Result<Any> =
        (fontResolver as suspend (FontSpec) -> Result<Any>)(font)
}

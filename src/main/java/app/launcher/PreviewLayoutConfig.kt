package app.launcher

/** What draws the parts of a theme preview, as the container provides it. */
class PreviewLayoutConfig(
    val iconRenderer: Any?,
    val wallpaperRenderer: Any?,
    val fontResolver: Any?,
    val widgetRenderer: Any?,
)

package app.launcher

/** A plain text in a dialog sheet, at its position. */
data class TextItem(
    @JvmField val text: CharSequence,
    @JvmField val tag: Any?,
    @JvmField val id: Int,
)

package app.launcher

/** An image in a dialog sheet with its end and start padding (dimension resources). */
data class PaddedImageItem(
    @JvmField val content: SheetImageContent,
    @JvmField val endPadding: Int,
    @JvmField val startPadding: Int,
    @JvmField val tag: Any?,
    @JvmField val kind: Int,
)

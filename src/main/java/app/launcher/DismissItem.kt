package app.launcher

/** The item of a dialog sheet that dismisses it. */
data class DismissItem(
    @JvmField val properties: Int,
    @JvmField val tag: Any?,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
)

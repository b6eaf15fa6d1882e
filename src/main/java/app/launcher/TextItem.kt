package app.launcher

/** A plain text in a dialog sheet, at its position. */
data class TextItem(
    @JvmField val text: CharSequence,
    @JvmField val tag: Any?,
    @JvmField val id: Int,
) {
    /** A text with no tag (UsageStatsCards' estimates notice). */
    constructor(text: CharSequence, id: Int) : this(text, null, id)
}

package app.launcher

/** A font file of the user's, named by its file name in the font directory. */
data class FontSource2(@JvmField val fileNamePrefix: String) : ThemeFont {
    /** Any font file can stand beside the launcher's own font in hybrid mode. */
    val supportsHybrid: Boolean get() = true

    override fun parts(): List<String> = listOf("user", fileNamePrefix)
}

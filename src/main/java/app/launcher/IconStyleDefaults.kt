package app.launcher

/** The icon style that the user prefers when none is chosen: outline or material. */
object IconStyleDefaults {
    @Volatile
    @JvmStatic
    var preferOutline = false

    @JvmStatic
    fun prefersOutline() = preferOutline
}

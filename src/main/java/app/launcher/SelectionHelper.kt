package app.launcher

/** Checks on the choices of an icon style's sheet. */
object SelectionHelper {
    /** A variant's option is selected when it equals the option being edited. */
    @JvmStatic
    fun isVariantSelected(candidate: Any?, current: AnyconsStyleOption): Boolean = candidate == current
}

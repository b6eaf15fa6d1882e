package app.launcher

/** A font that ships with the launcher, named by its id. */
data class BundledFontOption(@JvmField val fontId: Int) : FontOption {
    override val isCustom: Boolean get() = false
}

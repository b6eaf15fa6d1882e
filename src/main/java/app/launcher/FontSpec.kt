package app.launcher

/** The font a theme names, by its id. */
data class FontSpec(@JvmField val id: String)

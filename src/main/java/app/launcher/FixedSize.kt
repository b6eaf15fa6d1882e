package app.launcher

/** A font size the theme fixes, instead of following the theme's default. */
data class FixedSize(@JvmField val size: Any)

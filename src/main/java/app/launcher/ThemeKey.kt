package app.launcher

/** Names a predefined theme, as a shared theme refers to the theme's own wallpaper. */
data class ThemeKey(@JvmField val name: String) {
    /** The name, as a shared theme's wallpaper carries it. */
    val id: String get() = name
}

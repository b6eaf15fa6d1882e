package app.launcher

/** What a theme palette is computed from: the wallpaper, the system accent, the colour override and the text mode. */
data class PaletteKey(
    val wallpaperId: Int,
    val accentColor: Int,
    val colorOverride: Int,
    val textThemeMode: Int,
)

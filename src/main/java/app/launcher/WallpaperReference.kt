package app.launcher

import dralalio.launcher.themes.PredefinedThemes
import dralalio.launcher.themes.ThemeDefinition

/** Finds what a shared theme's wallpaper names: a collection wallpaper or a predefined theme. */
object WallpaperReference {
    /** The collection wallpaper with the key's id. */
    fun of(key: ResourceRef): WallpaperResource = WallpaperResource(key)

    /** The predefined theme the key names; an unknown name fails. */
    fun of(key: ThemeKey): ThemeDefinition =
        PredefinedThemes.themes.filterIsInstance<ThemeDefinition>().firstOrNull { it.themeId == key.name }
            ?: throw IllegalArgumentException("Unknown predefined theme ${key.name}")
}

package app.launcher

/** Makes a user theme from a predefined theme's wallpaper, accent colour and colour scheme. */
class ThemeFactory {
    suspend fun createTheme(source: Any?, accentColor: AccentColor, scheme: Any, sourceId: SourceThemeId): Result<Theme> {
        val theme = Theme("", null, null, source, Pair(accentColor, scheme), sourceId, 0f)
        return Result.success(theme)
    }
}

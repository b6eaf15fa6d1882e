package app.launcher

/** Makes a draft theme from the current one, with the given wallpaper, to be applied for preview. */
interface DraftThemeFactory {
    suspend fun createDraftTheme(
        wallpaper: WallpaperIdKey,
        parent: SizeKey,
        metadata: ThemeSource,
        kind: DraftThemeKind,
    ): Result<SizeKey>
}

package app.launcher

import android.content.Context
import android.graphics.Color
import dralalio.launcher.themes.PredefinedThemes
import dralalio.launcher.themes.`PredefinedThemesFont$Default`
import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.themes.ThemeSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The themes the themes screen lists: the predefined ones (PredefinedThemes, in its order) and
 * those the user made (the saved-theme store).
 */
class ThemeListProvider(
    private val proSettings: ProfileSource,
    private val themeStore: ThemeStore,
) {
    suspend fun loadPredefinedThemes(context: Context): List<ThemeItem> {
        // Read once, so one flag decides for every theme of the list (as ThemeListBuilder does).
        val pro = (proSettings as CalendarSettings).getSettings().enabled
        return PredefinedThemes.themes.map { predefinedItem(it as ThemeDefinition, pro) }
    }

    // The store's database is read off the main thread.
    suspend fun loadUserThemes(context: Context): List<ThemeItem> =
        withContext(Dispatchers.IO) { themeStore.loadThemes() }.getOrThrow().map { theme ->
            userItem(theme).let { item -> missingApp(context, item.iconPackId.pack)?.let { item.copy(applyState = it) } ?: item }
        }

    /** The app of the theme's icon pack when it is not installed: the theme then cannot be applied (ThemesActivity asks for the app). */
    private fun missingApp(context: Context, pack: IconPack): MissingAppBlock? {
        if (pack !is IconPackRef) return null
        return try {
            context.packageManager.getPackageInfo(pack.packageName, 0)
            null
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            MissingAppBlock(MissingAppBlock.App(pack.packageName, pack.displayName))
        }
    }

    companion object {
        /** A theme font as a FontSpec: its row id, "fnt_" and its parts joined by "_". */
        @JvmStatic
        fun fontSpec(font: ThemeFont): FontSpec = FontSpec("fnt_" + font.parts().joinToString("_"))

        fun predefinedFont(theme: ThemeDefinition): ThemeFont = when (val ref = theme.font) {
            is RemoteFontTheme -> RemoteFontOption(ref.value)
            is `PredefinedThemesFont$Default` -> DefaultFontOption.instance
            // The Pro font (serial name "neo") is not among the bundled fonts: the
            // second bundled font stands for it.
            else -> JosefinFontOption
        }

        fun predefinedItem(theme: ThemeDefinition, pro: Boolean): ThemeItem {
            val settings = theme.settings
            val font = predefinedFont(theme)
            val pack = if (AnyconsPaths.isNldPath(theme.anyconsConfig)) AnyconsPackFactory.requirePack(theme.anyconsConfig) else AnyconsPack.Default
            return ThemeItem(
                theme.themeId,
                ThemeOrigin.PREDEFINED,
                // The theme's own wallpaper: applying the theme makes a user theme from it
                ThemeWallpaper(theme, theme.isFreeTheme),
                fontSpec(font),
                UiConfig(pack, settings.iconSizePercentage, settings.iconShape),
                settings,
                Color.parseColor(theme.themeColor),
                KeepWidgets,
                theme.atAGlanceStyleId,
                // Only free themes can be applied without Pro.
                if (!pro && !theme.isFreeTheme) PremiumBlock else null,
            )
        }

        fun userItem(theme: SizeKey): ThemeItem {
            val data = theme.live.state.value
            val mode = when (data.theming) {
                ThemeKind.Dark -> TextThemeMode.DARK
                ThemeKind.Light -> TextThemeMode.LIGHT
                else -> null
            }
            // The theme sets the default display scale and keeps the labels as they are (mask bits 0 and 1).
            val settings = ThemeSettings(0f, mode, data.icon.sizePercentage, data.icon.shape, 3)
            return ThemeItem(
                theme.id,
                ThemeOrigin.USER,
                // The user theme's wallpaper is stored under its id
                CustomWallpaper(data.wallpaper, null),
                fontSpec(data.font.family),
                data.icon,
                settings,
                // The theme colour it fixes; 0 (none) lets the wallpaper give it
                (data.customFontSize as? ColorRequest)?.color ?: 0,
                KeepWidgets,
                data.atAGlance.uuid,
                null,
            )
        }
    }
}

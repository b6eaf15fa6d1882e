package app.launcher

import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.theming.sharing.ThemeShareService
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/** The theming services that the home activity, the themes screen and the theme editor fetch. */
object ThemeModule {
    @JvmStatic
    fun module(): Module = module {
        single { FabAppearance() }
        single { ThemeFactory() }
        single { UserThemeRepository() }
        single { ThemeAppliedNotifier() }
        single { EditorState() }
        single { ThemeChangeSource() }
        single { IconChangeSource() }
        single { CropState() }
        single { ColorState() }
        single { FocusChangeSource() }
        single { FontState() }
        single { StyleState() }
        single { ToolbarState() }
        single { SettingsChangeSource() }
        single { LauncherEvents() }
        single { ThemeRemote(get()) }
        single { ThemeOptions() }
        single { ScreenOptions() }
        single { ThemeReader() }
        single { ThemeDispatcher(get()) }
        // The theming services that the theme screens, the wallpaper loaders and the icon applier
        // fetch. PreferencesRepository and WallpaperThemeManager are bound in b.ServiceModule.
        single<FontSettingsAdapter> { FontSettingsManager(get(), get()) }
        single { ThemeSettings(get()) }
        single { ThemeShareService(get(), get(), get(), get(), get(), get(), get()) }
        single { ThemeApplier(get(), get(), get(), get(), get(), get(), get()) }
        single { WallpaperRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
        single<DarkModeSource> { get<WallpaperThemeManager>() }
    }
}

package app.launcher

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
    }
}

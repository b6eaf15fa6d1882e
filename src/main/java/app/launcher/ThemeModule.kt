package app.launcher

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.theming.wallpaper.management.WallpaperManager
import dralalio.launcher.theming.wallpaper.management.WallpaperLoader as CollectionLoader
import dralalio.launcher.theming.wallpaper.management.ThemeDefinitionLookup
import kotlinx.coroutines.launch
import org.koin.core.module.Module
import org.koin.dsl.module

/** The theming services that the home activity, the themes screen and the theme editor fetch. */
object ThemeModule {
    @JvmStatic
    fun module(): Module = module {
        // The theme module (ThemeApplier, the theme store and sources, the wallpaper
        // applier, ...) and the theme-sharing module (the default branch of LambdaDispatcher).
        DatabaseQueryDispatcher(27).invoke(this)
        LambdaDispatcher(-1).invoke(this)
        single { FabAppearance() }
        single { ThemeFactory(get(), get()) }
        single { UserThemeRepository(get()) }
        single { ThemeAppliedNotifier() }
        single { EditorState() }
        // ThemesActivity injects it: the theme in use, which the activity sets when one is applied.
        single { CurrentThemeStore(get(), get()) }
        // The rest of what ThemesActivity injects.
        single { DisplayScaleSetting(get()) }
        single { LockedFeatureNotice() }
        single { PreviewCache() }
        single {
            val scope = this
            ThemeApplyTracker(get()).apply {
                // The themes screen stores the applied theme's at-a-glance style id, then tells that the
                // apply is over: the style is applied then.
                addListener { applying ->
                    val style = store.preferences.getString("dralalio.launcher.key.sbg36J6Xtn", null)
                    if (!applying && style != null) AppScope.launch { scope.get<StyleApplier>().applyStyle(style) }
                }
            }
        }
        single { ThemeEventLogger() }
        single { ThemeListProvider(get(), get()) }
        // ThemesActivity injects them: what draws its previews (the wallpaper applier gives a theme's
        // picture, the font resolver finds the font a theme names) and what the preview list works with.
        single {
            PreviewLayoutConfig(get<IconPackManager>(), get<dralalio.launcher.theming.wallpaper.WallpaperApplier>(), ThemeFontResolver(get<FontFileResolver>()), get<WidgetRefresher>())
        }
        single {
            ThemePreviewDependencies(
                getOrNull<IconSizeUpdater>(), get<WallpaperManager>(), get<ThemeStore>(), get<IconPackManager>(),
                getOrNull<dralalio.launcher.theming.sharing.ThemeShareService>(), kotlinx.coroutines.Dispatchers.Default, null, getOrNull<SettingsStore>(),
                null, null, null, null, null, null,
            )
        }
        single { UpgradePrompt() }
        single { dralalio.launcher.theming.wallpaper.WallpaperApplier(get()) }
        single { WidgetConfigStore() }
        single { WidgetRefresher() }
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
        // The at-a-glance styles screen's view model: the style controller, the API client, the
        // error handler, the date formatter and the font source its previews read. The card style
        // and the preview texts are marker types with nothing of their own to hold.
        single<CardStyleProvider> { object : CardStyleProvider {} }
        single<TextSource> { object : TextSource {} }
        factory { StylesViewModel(get(), get(), get(), get(), get(), get(), get()) }
        // What the theme editor and the wallpaper screen make a new wallpaper's theme with.
        single<DraftThemeFactory> { RepositoryDraftThemeFactory(get()) }
        single<dralalio.launcher.theming.wallpaper.management.WallpaperManagementService> { UserWallpaperManagementService(get(), get()) }
        // The theming services that the theme screens, the wallpaper loaders and the icon applier
        // fetch. PreferencesRepository and WallpaperThemeManager are bound in b.ServiceModule;
        // ThemeApplier, ThemeShareService and DarkModeSource in the two modules above.
        single { ThemeSettings(get()) }
        // Its item source is the theme manager, which is built from the wallpaper loader, which is
        // built from this repository: the repository gets the item source looked up when it is
        // first used, not while the theme manager is being built.
        single {
            val scope = this
            val itemSource = object : ItemSource {
                override fun setCustomColor(color: Int?) = scope.get<ItemSource>().setCustomColor(color)
            }
            WallpaperRepository(get(), get(), get(), itemSource, get(), get(), get(), get())
        }
        // The repository takes the wallpaper collection's loader; the loader of the current
        // wallpaper (one WallpaperWorker, which the start and the theme manager cast) takes the
        // repository, so neither waits on the other.
        single { ThemeDefinitionLookup() }
        single { ManifestFetcher(get()) }
        single { CollectionLoader(get()) }
        single<WallpaperLoader> { WallpaperWorker(get(), get()) }
        // What the theme module's parts fetch: the saved themes are the theme store,
        // the theme provider the app's theme manager.
        single<ThemeRepository> { get<ThemeStore>() }
        single<ThemeProvider> { get<WallpaperThemeManager>() }
        // The base activity's app model (its theme manager), which it reads as it attaches.
        single<ActivityTrackerPlaceholder> { get<WallpaperThemeManager>() }
        single { AppScope }
        single { WallpaperManager(get()) }
        single { WallpaperFileStore(get()) }
        single { FontImporter(get(), get()) }
        // The theme switcher and report (a debug tool; the secret command theme_switcher opens it):
        // its sheets go to the screen model, its licence check is the theme module's (Marker5), its
        // work runs off the main thread (the theme store reads its database on the caller's thread)
        // and a failure goes to the error reporter.
        single {
            val matcher = get<ThemeMatcher>()
            ThemeReportGenerator(
                get(), get<CollectorHost>(), get(), get(), get(), get(), get(), get(), get<Marker5>() as ThemeMapper2, get(), get(),
                ThemeGroups { matcher.matches(it as ThemeData) }, get(),
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO +
                    kotlinx.coroutines.CoroutineExceptionHandler { _, e -> ErrorReporter.report(e) }),
            )
        }
    }
}

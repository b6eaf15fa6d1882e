package app.launcher

import org.koin.core.module.Module
import kotlinx.coroutines.cancel
import org.koin.dsl.onClose
import org.koin.dsl.module

/** The services that secret commands and debug dumps fetch from the container. */
object SecretCommandModule {
    @JvmStatic
    fun module(): Module = module {
        single { ModeSwitcher(get()) }
        single { DiagnosticsExporter(get()) }
        single { NiagaraldClient() }
        single { WidgetController(get(), get()) }
        single { WidgetManager(get()) }
        single { WidgetLayoutSettings(get()) }
        single { PurchaseManager(get(), get()) }
        single { DebugFlag() }
        factory { NotificationDebugTools(get(), get()) }
        single { NotificationSource() }
        single { UserProfileManager(get()) }
        single { AppRepository() }
        single { CacheManager(get()) }
        single { WorkScheduler(get()) }
        single { DataExporter(get()) }
        // The container's close (LauncherApplication.onTerminate) ends the work still running in the app's scope.
        single { ApplicationScope() } onClose { it?.cancel() }
        single { ShortcutCache() }
        single { IntroManager(get()) }
        single { SetupManager(get()) }
        single { HapticsHelper(get()) }
        single { ThemeSync(get()) }
        single { IconPackCache() }
        single { LockScreenSettings(get()) }
        single { LayoutBackup(get()) }
        single { LayoutImporterFactory(get()) }
        // The import reads layout.json from the app's own
        // external files folder (where the data export also writes).
        single { LayoutSource(java.io.File(get<android.content.Context>().getExternalFilesDir(null), "layout.json")) }
        // The color preview resets home and shows the current theme's colors over the foreground screen.
        factory { ThemePreview(get(), ThemePreview.PaletteSource { get<dralalio.launcher.theming.WallpaperThemeManager>().currentPalette() }, get()) }
        single { HiddenAppsStore(get()) }
        single { AppListUpdater() }
        // A dialog scope is the foreground activity's (HomeModule's factory): the holders that carry
        // one are made on each fetch, so none keeps an activity that is gone.
        factory { IconShapeController(get(), get()) }
        single { WellbeingSettings(get()) }
        single { WellbeingRepository(get()) }
        single { CalendarSync(get()) }
        single { UsageTracker() }
        factory { ArcadeDependencies(get(), get(), get(), get(), get(), get(), get()) }
        single { OnboardingDependencies(get(), { get<DialogScope>() }, get(), get(), get(), get(), get(), get()) }
        single { PackageChecker(get()) }
        single { UserIdRepository() }
        single { NiagaraLdRepository() }
        single { ReleaseNotes(get()) }
        single { IconSettings(get(), get(), get()) }
        single { UserInfoProvider(get()) }
        // The usage dump's analytics id (kept in the preferences) and install referrer (the Play
        // Store manager reads it).
        single { AnalyticsIdProvider(get()) }
        single<ReferrerRepository> { get<dralalio.launcher.play_store.PlayStoreManager>() }
    }
}

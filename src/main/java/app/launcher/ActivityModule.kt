package app.launcher

import android.net.ConnectivityManager
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The services that the home activity and the start fetch: home screen parts, stores, prompts, onboarding steps. */
object ActivityModule {
    @JvmStatic
    fun module(): Module = module {
        single<CoroutineScope> { get<ApplicationScope>() }
        single<ActivityRegistry> { ActivityRegistryImpl() }
        single { AppEvents() }
        single<ErrorReporter> { DefaultErrorReporter() }
        single { AppListStore(androidContext()) }
        single { ShortcutStore(androidContext()) }
        single { SuggestionStore(androidContext()) }
        single<PageVisibilityTracker> { PageVisibilityTrackerImpl() }
        single { PackageChangeReceiver(androidContext()) }
        single { CoordinatorProvider() }
        single { MediaSessionStore(androidContext()) }
        single { BadgeStore(androidContext()) }
        single { ContactStore(androidContext()) }
        single { CalendarStore(androidContext()) }
        single { UsageStatsStore(androidContext()) }
        single<LayoutMetrics> { LayoutMetricsImpl(androidContext(), get()) }
        single { DialogRequests() }
        single<SystemBarStateManager> { SystemBarStateManagerImpl() }
        single<PromptManager> { PromptManagerImpl() }
        single { PopupStackImpl() }
        single { SelectionState() }
        single { HomeRefresher(get()) }
        single { TransientCache() }
        single { ActionLauncher(androidContext()) }
        single<StoreLauncher> { StoreLauncherImpl(androidContext()) }
        single { CloseAppAnimationSettings(get()) }
        single { HomeButtonDependencies(get(), null, get(), null, get(), get(), null, get(), null, null, get()) }
        single { UriHandlerDependencies(androidContext(), get(), get(), get(), null, null, get(), get(), null, null, get(), get()) }
        single { SearchBarDependencies(get(), get(), get(), get(), get(), null) }
        single { HomeListDependencies(null, get(), null, null, null, null, null) }
        single { PopupDependencies(get(), get(), get()) }
        single { SessionCache() }
        single { ReminderStore(get()) }
        single { ReviewPrompt(get()) }
        single { TipCatalog() }
        single { LauncherPrefs(get()) }
        single { FeatureFlags() }
        single { AppSettings(androidContext(), get()) }
        single { ScreenTracker() }
        single<WeatherSettings> { WeatherSettingsImpl(get()) }
        single { SupportMailComposer(get(), get()) }
        single(named("onboardingSteps")) { mutableMapOf<OnboardingStep, Any>() }
        single { VotingNotice(get(named("onboardingSteps"))) }
        single { VotingResults(get(named("onboardingSteps"))) }
        single { SurveyHolder(get(named("onboardingSteps"))) }
        single { TermsMigration(get(named("onboardingSteps"))) }
        single { WellbeingMigration(get(named("onboardingSteps"))) }
        single { DefaultLauncherReminder(get(), get(), get(), get(), get(), get()) }
        single<AccessBridge> { AccessBridgeImpl(get()) }
        single<AppDrawer> { AppDrawerImpl() }
        single { VideoConfig(get(), androidContext(), get()) }
        single { DataSourceConfig(androidContext()) }

        single<TimeSource> { TickingTimeSource() }

        single {
            RefreshDependencies(null, null, get(), null, WorkManager.getInstance(androidContext()),
                androidContext().getSystemService(ConnectivityManager::class.java), System::currentTimeMillis)
        }
    }
}

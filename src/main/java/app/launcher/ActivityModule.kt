package app.launcher

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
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
        // The home screen's pages (BaseActivity.pageNavigator() and the home controllers' dependency
        // holders fetch it): one for the app, so every holder sees the same page.
        single<PageNavigator> { PageNavigatorImpl() }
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
        // The home's selection is the controller that the built-in actions (ShortcutAction2) cast it to.
        single<SelectionState> {
            val scope = this
            LauncherController(
                androidContext(), get<CoroutineScope>(), lazy { scope.get<HostState>() }, LauncherController.RecentAppsMenu(),
                SessionManager(get<CoroutineScope>()), get<ScreenRepository>(), RewardGiftHandler(androidContext(), get<CoroutineScope>()),
                lazy { scope.get<InfoCardsPresenter>() },
            )
        }
        single { HomeRefresher(get()) }
        single { TransientCache() }
        single { ActionLauncher(androidContext()) }
        single<StoreLauncher> { StoreLauncherImpl(androidContext()) }
        single { CloseAppAnimationSettings(get()) }
        single { HomeButtonDependencies(get(), null, get(), null, get(), get(), null, get(), null, null, get()) }
        single { UriHandlerDependencies(androidContext(), get(), get(), get(), null, null, get(), get(), null, null, get(), get()) }
        single { SearchBarDependencies(get(), get(), get(), get(), get(), null) }
        // The home list's favorites and apps sources (its controller and favorites tracker listen to
        // them, and HomeActivity.onDestroy casts them to these classes to unregister).
        single { FavoritesSourceImpl() }
        single { AppsRepositoryImpl(androidContext()) }
        single { HomeListDependencies(get<FavoritesSourceImpl>(), get(), get<AppsRepositoryImpl>(), null, null, null, null) }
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
        // The new year statistics step puts its tip provider in the onboarding steps.
        single { UsageTipRepository(get()) }
        single<EventsProvider> { object : EventsProvider {} }
        single { StatsHolder(get(named("onboardingSteps")), NewYearTipProvider(get(), androidContext(), get(), get())) }
        // The first start screen's parts (FirstStartFragment fetches them): the onboarding's view model is
        // the one the onboarding manager made (the manager moves its steps on); the preferences role
        // declares no members. LegalInfo and BrowserProvider are bound with the settings' service rows.
        single { get<OnboardingManager>().viewModel }
        single { AnalyticsSettings(get()) }
        single<OnboardingPreferences> { object : OnboardingPreferences {} }
        single { ConsentRepository(get()) }
        single { Haptics(androidContext()) }
        single { VideoCache(androidContext()) }
        single { CoroutineDispatchers() }
        // The shortcuts that the add-item screen hands over, and the catalog of entries.
        single { LauncherRepository() }
        // Singletons that the start creates eagerly and calls nothing on: the layout cache (an
        // interface without members), the onboarding screens' context (the app context with the
        // tip card factory), the compat helper, and the settings view model's lazy (made on first
        // use, in a store of its own).
        single<LayoutCache> { object : LayoutCache {} }
        single { OnboardingScreenContext(androidContext(), null, get<OnboardingCardFactory>()) }
        single { CompatSupport(0) }
        single {
            QueueState(SettingsViewModel::class, { ViewModelStore() }, { ViewModelProvider.NewInstanceFactory() },
                { CreationExtras.Empty })
        }
        // The default-launcher reminder's parts: the trial's store, its question as a sheet on the
        // activity in the foreground (looked up when asked), where it announces the set-as-default
        // choice (the app's reminder source), and its host (the trial's preferences; its tip asks the reminder's question).
        single<SharedPreferenceStore> { TrialStateStore(get(), get()) }
        single<EventScope> { SheetEventScope { get<DialogScope>() } }
        single<PreloadBlocker> { get<ReminderSource>() }
        single<DefaultLauncherReminderActionHost> { DefaultLauncherTrialHost(get(), get(), lazy { get<DefaultLauncherReminder>() }) }
        single { DefaultLauncherReminder(get(), get(), get(), get(), get(), get()) }
        // The set-as-default prompt; made at start, so that it hears the reminder's set-as-default choice.
        single<PromptController>(createdAtStart = true) { HomeRolePromptController(androidContext(), get(), get<ReminderSource>()) }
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

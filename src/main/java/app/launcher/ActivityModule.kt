package app.launcher

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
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
        // at the process start, not with home: an app installed while a service runs the process alone is heard too
        single(createdAtStart = true) { PackageChangeReceiver(androidContext()) }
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
                SessionManager(get<CoroutineScope>()).also { SessionViewTask.watchTorch(androidContext()) }, get<ScreenRepository>(), RewardGiftHandler(androidContext(), get<CoroutineScope>()),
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
        single { SearchBarDependencies(get(), get(), get(), get(), get(), get<SearchHistoryRepository>()) }
        // The home list's favorites and apps sources (its controller and favorites tracker listen to
        // them, and HomeActivity.onDestroy casts them to these classes to unregister).
        single { FavoritesSourceImpl(get()) }
        single { AppsRepositoryImpl(androidContext(), get<HiddenAppsStore>()) }
        single { HomeListDependencies(get<FavoritesSourceImpl>(), get(), get<AppsRepositoryImpl>(), get<ExpandHelper>(), get<FolderRepository>(), null, get<AppEvents>()) }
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
        // The support mail's app (SupportMailComposer reads its entitlements): the app's licence holder.
        single { dralalio.launcher.niagarald.LauncherApp(androidContext(), get()) }
        single { SupportMailComposer(get(), get()) }
        // The support mail's services (b.ServiceBundle: the account, the preferences, the purchases as
        // PurchaseProvider has them, the error reporter, the composer), and the provider's own parts.
        single { b.ServiceBundle(get<dralalio.launcher.niagarald.LauncherApp>(), PrefsHolder(get(), get()), get(), get(), get()) }
        single { BillingBridge() }
        single { TaskRunner() }
        single { VotingNotice(get()) }
        single { VotingResults(get()) }
        // The anycon votes (the voting card's votingApi): sent with the signed-in account, which the
        // sign-in store keeps (none: sign-in is refused).
        single<AccountProvider> { get<SignInStore>() }
        // The account the pro bundle tip asks for (ActionDispatcher 18): the in-app one, never signed in.
        single<AccountService> { AccountServiceImpl() }
        single { AnyconVotingRepository(get(), get(), get(), get(), get(), get()) }
        single { VotingRepository(get()) }
        // The discovery channel survey's step runs its flow (the repository is the screen model, the
        // usage log the analytics logger); 2 s after a channel was recorded the delayed target updates
        // the screen model's pending sheet. The sleep survey's checker asks the same repository.
        single { SurveyHolder(get(), DiscoveryChannelSurvey(get(), get(), get(), DelayedTargetUpdater(get())), get(), get(), SleepSurveyChecker(get(), get())) }
        // The terms migration's step, with its task as ComponentFactory2 22 builds it; the migrator's
        // terms are the account server's (TermsRepository, as ComponentFactory3 12 builds it).
        single { TermsMigration(get(), TermsMigrationTask(get(), get(), get(), TermsMigrator(TermsRepository(get(), androidContext(), get(), TaskRunner()), get(), get(), get(), get()))) }
        single { WellbeingMigration(get()) }
        // The new year statistics step puts its tip provider in the onboarding steps.
        single { UsageTipRepository(get()) }
        single<EventsProvider> { object : EventsProvider {} }
        single { StatsHolder(get(), NewYearTipProvider(get(), androidContext(), get(), get())) }
        // The first start screen's parts (FirstStartFragment fetches them): the onboarding's view model is
        // the one the onboarding manager made (the manager moves its steps on); the preferences role
        // declares no members. LegalInfo and BrowserProvider are bound with the settings' service rows.
        single { get<OnboardingManager>().viewModel }
        single { AnalyticsSettings() }
        single<OnboardingPreferences> { object : OnboardingPreferences {} }
        single { ConsentRepository(get()) }
        single { Haptics(androidContext()) }
        single { VideoCache(androidContext()) }
        single { CoroutineDispatchers() }
        // The shortcuts that the add-item screen hands over, and the catalog of entries.
        single { LauncherRepository(lazy { get<dralalio.launcher.savesystem.Database>().shortcutDao() }) }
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
        // The default-launcher reminder's parts: the trial's store (it hears whether this is the
        // default home app), its question as a sheet on the activity in the foreground (looked up
        // when asked), where it announces the set-as-default choice (the app's reminder source), and
        // its host (the trial's preferences; its tip asks the reminder's question).
        single<SharedPreferenceStore> { TrialStateStore(DefaultHomeState.state, get()) }
        single<EventScope> { SheetEventScope { get<DialogScope>() } }
        single<PreloadBlocker> { get<ReminderSource>() }
        single<DefaultLauncherReminderActionHost> { DefaultLauncherTrialHost(get(), get(), lazy { get<DefaultLauncherReminder>() }) }
        single { DefaultLauncherReminder(get(), get(), get(), get(), get(), get()) }
        // The set-as-default prompt; made at start, so that it hears the reminder's set-as-default choice.
        // The changelog's check (the survey module, SurveyStepAction 4, that binds it runs nowhere):
        // made at start, so that an update queues the entries that are new to the user.
        single(createdAtStart = true) { ServiceFactory(5).invoke(this, it) as ChangelogChecker }
        // The usage breaker survey: it runs its flows once the remote settings request usage breaker
        // minutes; its flows show as sheets, its answers go to the SurveyResponse table.
        single<SurveyConfig> { RemoteSurveyConfig(get()) }
        single<FlowStore> { SurveyFlowRunner(androidContext(), get<dralalio.launcher.savesystem.Database>()) }
        single<Tracker> { SupportFeedbackTracker(get()) }
        single<TipPromptFactory> { SurveyTipFactory() }
        single(createdAtStart = true) { UsageBreakerSurvey(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single<PromptController>(createdAtStart = true) { HomeRolePromptController(androidContext(), get(), get<ReminderSource>(), get()) }
        single<AccessBridge> { AccessBridgeImpl(get()) }
        single<AppDrawer> { AppDrawerImpl() }
        single { VideoConfig(get(), androidContext(), get()) }
        single { DataSourceConfig(androidContext()) }

        single<TimeSource> { TickingTimeSource() }

        // The settings tree's parts, which SettingsModel (and RootSettingsScreen, for the help
        // screen) fetch when the settings open: the screens' host, whose offer source is the reward
        // gift handler (RootSettingsScreen casts it so), how the settings were opened, the gate of the
        // yearly usage statistics entry (offered while usage data can be read, as the new
        // year statistics tip), and the argument holders of the root's child screens.
        single { RewardGiftHandler(androidContext(), get<CoroutineScope>()) }
        single { SettingsHost(get(), androidContext(), get(), get(), get(), get(), get(), get(), get<RewardGiftHandler>()) }
        single<SettingsMode> { object : SettingsMode {} }
        single<FeatureGate> {
            val usageTips = get<UsageTipRepository>()
            FeatureGate { usageTips.isAvailable() }
        }
        // The features screen's parts: the low-RAM check, the lock screen state (FeaturesScreen casts
        // its device info to LockScreenInfo), the screen's state store, the backup source (cast to
        // BackupRepository, bound in b.ServiceModule), the accessibility disclosure with its state
        // (as ComponentFactory2 24/25 build them), and the roles it only keeps, which declare no
        // members and have no class of their own: plain implementations.
        single { ConfigHolder(androidContext()) }
        single<DeviceInfo> { LockScreenInfo(get()) }
        single<StateStore> { DefaultStateStore() }
        single<BackupSource> { get<BackupRepository>() }
        single { AccessibilityState(get()) }
        single { AccessibilityDisclosure(get(), get<AccessibilityState>()).apply { acceptanceListeners.add(get<OnboardingViewModel>()) } }
        single<ScreenHolder> { object : ScreenHolder {} }
        single<NotificationFlags> { object : NotificationFlags {} }
        single<FlagSource> { object : FlagSource {} }
        single<ModeSource> { object : ModeSource {} }
        single<EntryStore> { object : EntryStore {} }
        single<StateCache> { object : StateCache {} }
        single<Refresher> { object : Refresher {} }
        single<AnimatorHelper> { object : AnimatorHelper {} }
        single<HelpSource> { object : HelpSource {} }
        // The service rows' parts: the legal texts' versions and addresses (the current terms version
        // is TermsMigrationManager's V2, the privacy policy's the newest DialogSheetUtils knows: 2;
        // the terms address is the privacy summary's;
        // language and country of the default locale), the browser that opens them, the navigator.
        single {
            val locale = java.util.Locale.getDefault()
            LegalInfo(2, 2, privacyPolicyUrl(2), privacySummaryUrl(2), locale.language, locale.country)
        }
        // The icon shape manager (the page source and IconSettings fetch it): its shape detection
        // looks at the launchable apps' icons, read when collected, in batches of 20;
        // its colours and shape preferences are those the shape sheet reads.
        single {
            val context = androidContext()
            val iconBatches = kotlinx.coroutines.flow.flow {
                val launcherApps = context.getSystemService(android.content.pm.LauncherApps::class.java)
                val activities = launcherApps?.getActivityList(null, android.os.Process.myUserHandle()) ?: emptyList()
                activities.chunked(20).forEach { batch -> emit(batch.map { it.getIcon(0) }) }
            }.flowOn(kotlinx.coroutines.Dispatchers.IO)
            IconShapeManager(get(), get<ColorPreferencesImpl>(), get<PreferencesRepository>(), SnackbarHostProvider(iconBatches),
                InjectorContract(context), IconShapeRepository(), AnimatorListenerHolder(), Prefs(), get())
        }
        // What run providers fetch and nothing bound: the remote font loads (FontManager), the
        // applied theme's settings store (a role without members or a class of its own), and what
        // the font picker shares with the theme picker: nothing picked yet, a flow of its changes, no
        // options offered yet, no title, not dismissed (nothing reads them).
        single { FontCache() }
        // The applied theme's settings store is the theme manager (it keeps the theme colour override).
        single<ThemeDefinitionStore> { get<dralalio.launcher.theming.WallpaperThemeManager>() }
        single {
            ThemeResources(null, kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 1), emptyList<Any>(), null, false)
        }
        // The app categorizer's store of categories (AppStartup starts a fetch through it), and the
        // error handler's session lock.
        single<dralalio.launcher.categorization.Categorizer> { dralalio.launcher.categorization.source.CategorySource(androidContext(), get()) }
        single { SessionLock(get()) }
        // Its outdated-client handler: the screen model's collector (HashUtil.dispatchFrame casts it to
        // DispatchContinuation and posts the outdated-app prompt to its ReportSink).
        single<Collector> { DispatchContinuation(get<ReportSink>()) }
        single { ThemeUnitFactory() }
        // The home's wallpaper store (IntHolder 6) persists wallpapers through this source; it casts it
        // to WallpaperSourceImpl.
        single<WallpaperSource> { WallpaperSourceImpl(androidContext()) }
        // The icon pack applier's icon size (IntHolder 0): the stored icon size percentage, which the
        // icon size manager reads (70 to 150, default 100) and recalculates the icon sizes from when it changes.
        single<IconSizeUpdater> {
            val preferences = get<android.content.SharedPreferences>()
            object : IconSizeUpdater {
                override val iconSizePercentage: Int
                    get() = preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100).coerceIn(70, 150)

                override fun updateIconSizePercentage(percentage: Int) {
                    preferences.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", percentage).apply()
                }
            }
        }
        // The onboarding manager's parts (ServiceProviders 25) and its view model, which the first
        // start fragment fetches: notification access can be offered unless the device is low on
        // RAM (the features screen's notification check); the sheets' handle carries no starting
        // configuration; the view model runs on the app scope and shows its prompts on the main
        // thread, with no repository of its own (nothing reads it).
        single { DeviceCapabilities(get<ConfigHolder>().supported) }
        single { CoroutineDispatcherRef(null) }
        single { OnboardingConfig(get<CoroutineScope>(), kotlinx.coroutines.Dispatchers.Main, null) }
        single { get<OnboardingManager>().viewModel }
        // The arcade dependencies' analytics (SecretCommandModule): the analytics log's entry point.
        single { Analytics() }
        // The attribution workers' session sender (as ComponentFactory2 23 builds it): its play
        // store reporter and terms source are only kept, and none is bound (null then).
        single {
            SingularSessionSender(get(), androidContext(), get<CoroutineScope>(), androidContext().packageManager, get<ShortcutIndex>(),
                get<Marker>(), getOrNull<SessionReporter>(), getOrNull<SourceProvider>(), get<ReportSource>(), get<SettingsStore>())
        }
        // What b.ServiceModule's factories fetch and nothing bound: the activity host that the
        // repositories keep (ItemContext on the app context: it holds nothing to release), the
        // membership client (NiagaraldManagerImpl, which reaches no account server), the search
        // index (plain mode 0), the badge resolver and themed
        // icon renderer of the home's view model, and plain holders built without arguments.
        single<ActivityHost> { ItemContext(androidContext()) }
        single<BillingClient> { dralalio.launcher.niagarald.NiagaraldManagerImpl() }
        single { SearchIndex(0) }
        single { BadgeResolver(androidContext(), get(), get()) }
        single { ThemedIconRenderer(get(), get(), get(), get(), get(), get(), get(), androidContext(), get(), get()) }
        single { HomeLayout() }
        single { LaunchAnalyzer() }
        single { LauncherConfig() }
        single { FolderSettings() }
        single { ColorPalette2() }
        single { ShapeSelector() }
        single { DeepLinkRouter() }
        single { SignInStore() }
        single { SignInTracker() }
        single { UserManager() }
        single { WorkspaceManager() }
        // The page source's activity icon loader is the home's icon loader.
        single<ActivityInfoHolder> { get<IconLoader2>() }
        single { BrowserProvider(get()) }
        single { Navigator(androidContext()) }
        single {
            FeaturesScreenArgs(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get())
        }
        single { ExtraScreenArgs(get(), get(), get(), get(), get(), get()) }
        single { ServiceScreenArgs(get(), get(), get(), get(), get(), get(), get()) }
        single { ThemesScreenArgs(get(), get()) }
        single { AppCatalogSync(androidContext(), get(), get(), get(), get(), get()) }
        // The icon settings page (SurveyStepAction's module that also names it is not loaded).
        single { IconPage("icon_pack", androidContext(), get(), get(), get(), get()) }
        single { HelpScreenArgs(get(), get(), get()) }

        single {
            RefreshDependencies(null, null, get(), null, WorkManager.getInstance(androidContext()),
                androidContext().getSystemService(ConnectivityManager::class.java), System::currentTimeMillis)
        }
        // The in-app update tip (the survey module, SurveyStepAction 4, that binds it runs nowhere):
        // made at start, it checks once per start whether the store offers an update, and then
        // queues its tip with the onboarding steps. The store's update component is made as its lazy
        // (TaskDispatcher2 18) makes it.
        single(createdAtStart = true) {
            UpdateTipManager(get(), get(), androidContext(), get(), get(), get()).also { get<CoroutineScope>().launch { it.checkForUpdateTip() } }
        }
        single<com.google.android.play.core.appupdate.AppUpdateManager> {
            TaskDispatcher2(18, get<UpdateTipManager>()).invoke() as com.google.android.play.core.appupdate.AppUpdateManager
        }
        // The outdated-client prompt's store link (ComponentFactory2 11 makes it; its module runs
        // nowhere). No class in the tree implements UpdateNotifier, and the checker calls none: null.
        single { UpdateChecker(get(), get(), get(), androidContext(), get(), null) }
    }
}

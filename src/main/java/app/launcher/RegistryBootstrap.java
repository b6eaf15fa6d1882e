package app.launcher;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

/**
 * Holds the application's single shared binding container, built once when this class is first
 * initialised. The class is abstract and has no instance members, so it is used only through its
 * static field and static method.
 */
public abstract class RegistryBootstrap {
    public static final Container registry;

    static {
        // The container is filled through a local variable and only then assigned to the final
        // field. No code can read the static field while it points at a half-populated container.
        // If registerAll throws, class initialisation fails and the field is never set.
        Container container = new Container();
        // registerAll is public and takes the container as a parameter, so other code can fill a
        // container of its own. Each call adds a full second set of bindings to whatever container
        // it is given. Calling it twice on one container registers every type twice.
        registerAll(container);
        registry = container;
    }

    /**
     * Registers every launcher binding into the given container, in a fixed order. Two patterns
     * are used. Most types go through BindingRegistrar.register and are then passed, with the
     * binding it returns, to AppUtils.traverseGraph. A few types are built as a Binding2, wrapped
     * in a Binding and handed straight to registry.register, with no traverseGraph step. Every
     * definition passes null as its second argument and 1 as its last. The integer given to each
     * provider and options object is a per-class index, and within one class the indices do not
     * repeat. When adding an entry, pick an unused index for that class. Keep the pairing used by
     * its neighbours: a registrar entry needs its traverseGraph call, and a direct entry has none.
     */
    public static final void registerAll(Container registry) {
        // The options object for an entry is built before its binding and passed only to that
        // entry's traverseGraph call. The options may be BindOptions, SecondaryBindOptions or
        // ExtraBindOptions. Entries with no options pass null instead.
        BindOptions launcherPreferencesOptions = new BindOptions(1);
        SingletonProviders launcherPreferencesProvider = new SingletonProviders(21);
        // The parameter named registry shadows the static field of the same name. Every reference
        // inside this method means the container passed in, never the static field.
        Binding launcherPreferencesBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LauncherPreferences.class),
                null, launcherPreferencesProvider, 1), registry);
        // This reads the includes list now but fills it only near the end, after the
        // ActivityModule to ThemeModule step. Bindings registered before that step run their
        // traverseGraph calls while those modules are not yet in the list. Moving the addAll calls
        // earlier changes what the container holds during those calls.
        ArrayList includes = registry.includes;
        // Each traverseGraph call gets a fresh BindingWrapper pairing this same container with the
        // binding just returned by the registrar. So the call always sees the binding in the
        // container it was registered into.
        AppUtils.traverseGraph(new BindingWrapper(registry, launcherPreferencesBinding), launcherPreferencesOptions);
        ExtraBindOptions appEntryPointOptions = new ExtraBindOptions(24);
        ServiceProviders appEntryPointProvider = new ServiceProviders(2);
        Binding appEntryPointBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AppEntryPoint.class),
                null, appEntryPointProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, appEntryPointBinding), appEntryPointOptions);
        BindOptions componentFactoryOptions = new BindOptions(5);
        ServiceProviders componentFactoryProvider = new ServiceProviders(13);
        Binding componentFactoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ComponentFactory.class),
                null, componentFactoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, componentFactoryBinding), componentFactoryOptions);
        BindOptions storeReviewManagerOptions = new BindOptions(16);
        ServiceProviders storeReviewManagerProvider = new ServiceProviders(24);
        Binding storeReviewManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(dralalio.launcher.play_store.StoreReviewManager.class),
                null, storeReviewManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, storeReviewManagerBinding), storeReviewManagerOptions);
        BindOptions fragmentFactoryModuleOptions = new BindOptions(26);
        ComponentProviders fragmentFactoryModuleProvider = new ComponentProviders(3);
        Binding fragmentFactoryModuleBinding = BindingRegistrar.register(new Binding2(ClassRef.of(FragmentFactoryModule.class),
                null, fragmentFactoryModuleProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, fragmentFactoryModuleBinding), fragmentFactoryModuleOptions);
        ComponentProviders googleIntegrityResultsProvider = new ComponentProviders(18);
        Binding googleIntegrityResultsBinding = BindingRegistrar.register(new Binding2(ClassRef.of(GoogleIntegrityResults.class),
                null, googleIntegrityResultsProvider, 1), registry);
        // GoogleIntegrityResults has a provider but no options object, so traverseGraph receives
        // null here. The same holds for every entry below that passes null.
        AppUtils.traverseGraph(new BindingWrapper(registry, googleIntegrityResultsBinding), null);
        SecondaryBindOptions backCallbackHandlerOptions = new SecondaryBindOptions(7);
        ComponentProviders backCallbackHandlerProvider = new ComponentProviders(4);
        Binding backCallbackHandlerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BackCallbackHandler.class),
                null, backCallbackHandlerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, backCallbackHandlerBinding), backCallbackHandlerOptions);
        ComponentProviders navGraphFactoryProvider = new ComponentProviders(29);
        Binding navGraphFactoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(NavGraphFactory.class),
                null, navGraphFactoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, navGraphFactoryBinding), null);
        SecondaryBindOptions systemChecksUtilOptions = new SecondaryBindOptions(12);
        ComponentProviders systemChecksUtilProvider = new ComponentProviders(5);
        Binding systemChecksUtilBinding = BindingRegistrar.register(new Binding2(ClassRef.of(SystemChecksUtil.class),
                null, systemChecksUtilProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, systemChecksUtilBinding), systemChecksUtilOptions);
        SecondaryBindOptions launcherDataAdapterOptions = new SecondaryBindOptions(13);
        ComponentProviders launcherDataAdapterProvider = new ComponentProviders(6);
        Binding launcherDataAdapterBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LauncherDataAdapter.class),
                null, launcherDataAdapterProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, launcherDataAdapterBinding), launcherDataAdapterOptions);
        SecondaryBindOptions cryptoManagerOptions = new SecondaryBindOptions(14);
        ComponentProviders cryptoManagerProvider = new ComponentProviders(7);
        Binding cryptoManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(CryptoManager.class),
                null, cryptoManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, cryptoManagerBinding), cryptoManagerOptions);
        ManagerProviders licensesScreenControllerProvider = new ManagerProviders(10);
        Binding licensesScreenControllerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LicensesScreenController.class),
                null, licensesScreenControllerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, licensesScreenControllerBinding), null);
        SecondaryBindOptions criticalExceptionHandlerOptions = new SecondaryBindOptions(15);
        SingletonProviders criticalExceptionHandlerProvider = new SingletonProviders(11);
        Binding criticalExceptionHandlerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(CriticalExceptionHandler.class),
                null, criticalExceptionHandlerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, criticalExceptionHandlerBinding), criticalExceptionHandlerOptions);
        ManagerProviders broadcastReceiverRegistryProvider = new ManagerProviders(21);
        Binding broadcastReceiverRegistryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BroadcastReceiverRegistry.class),
                null, broadcastReceiverRegistryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, broadcastReceiverRegistryBinding), null);
        // DockApp is registered directly: its Binding2 is wrapped in a Binding and added with
        // registry.register. It skips BindingRegistrar and traverseGraph. Every FactoryProviders
        // entry in this method is registered this way.
        FactoryProviders dockAppProvider = new FactoryProviders(20);
        Binding2 dockAppDefinition = new Binding2(ClassRef.of(DockApp.class), null,
                dockAppProvider, 1);
        // registry.register returns nothing that is kept. Nothing later in this method refers to
        // DockApp's binding.
        registry.register(new Binding(dockAppDefinition));
        ManagerProviders sharedPreferencesProviderProvider = new ManagerProviders(29);
        Binding sharedPreferencesProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(SharedPreferencesProvider.class),
                null, sharedPreferencesProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, sharedPreferencesProviderBinding), null);
        // RepositoryProviders indices start here at 0 and run 0 to 3 across RepoModule,
        // VendingManager, LauncherAppsManager and SettingsMutations.
        RepositoryProviders repoModuleProvider = new RepositoryProviders(0);
        Binding repoModuleBinding = BindingRegistrar.register(new Binding2(ClassRef.of(RepoModule.class),
                null, repoModuleProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, repoModuleBinding), null);
        BindOptions globalEventManagerOptions = new BindOptions(21);
        SingletonProviders globalEventManagerProvider = new SingletonProviders(12);
        Binding globalEventManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(GlobalEventManager.class),
                null, globalEventManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, globalEventManagerBinding), globalEventManagerOptions);
        SecondaryBindOptions analyticsManagerOptions = new SecondaryBindOptions(1);
        SingletonProviders analyticsManagerProvider = new SingletonProviders(13);
        Binding analyticsManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(dralalio.launcher.analytics.AnalyticsManager.class),
                null, analyticsManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, analyticsManagerBinding), analyticsManagerOptions);
        RepositoryProviders vendingManagerProvider = new RepositoryProviders(1);
        Binding vendingManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(VendingManager.class),
                null, vendingManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, vendingManagerBinding), null);
        RepositoryProviders launcherAppsManagerProvider = new RepositoryProviders(2);
        Binding launcherAppsManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LauncherAppsManager.class),
                null, launcherAppsManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, launcherAppsManagerBinding), null);
        RepositoryProviders settingsMutationsProvider = new RepositoryProviders(3);
        Binding settingsMutationsBinding = BindingRegistrar.register(new Binding2(ClassRef.of(SettingsMutations.class),
                null, settingsMutationsProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, settingsMutationsBinding), null);
        ComponentProviders launcherWallpaperManagerProvider = new ComponentProviders(8);
        Binding launcherWallpaperManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LauncherWallpaperManager.class),
                null, launcherWallpaperManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, launcherWallpaperManagerBinding), null);
        ComponentProviders appContextHolderProvider = new ComponentProviders(9);
        Binding appContextHolderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AppContextHolder.class),
                null, appContextHolderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, appContextHolderBinding), null);
        SecondaryBindOptions jobManagerOptions = new SecondaryBindOptions(11);
        SingletonProviders jobManagerProvider = new SingletonProviders(14);
        Binding jobManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(JobManager.class),
                null, jobManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, jobManagerBinding), jobManagerOptions);
        SecondaryBindOptions mainRepositoryOptions = new SecondaryBindOptions(16);
        SingletonProviders mainRepositoryProvider = new SingletonProviders(15);
        Binding mainRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(MainRepository.class),
                null, mainRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, mainRepositoryBinding), mainRepositoryOptions);
        ComponentProviders imageManagerProvider = new ComponentProviders(10);
        Binding imageManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ImageManager.class),
                null, imageManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, imageManagerBinding), null);
        // The flag decides whether the search plugin is registered directly or through the registrar.
        if (RuntimeFlags.isEnabled) {
            // FactoryProviders index 29 is used here and also by the SearchPlugin entry. Only one
            // of the two branches runs, so one container gets only one of them.
            FactoryProviders searchPluginProvider = new FactoryProviders(29);
            Binding2 searchPluginDefinition = new Binding2(ClassRef.of(SearchPlugin.class), null,
                    searchPluginProvider, 1);
            registry.register(new Binding(searchPluginDefinition));
        } else {
            ComponentProviders searchPluginProvider = new ComponentProviders(11);
            Binding searchPluginBinding = BindingRegistrar.register(new Binding2(ClassRef.of(SearchPlugin.class),
                    null, searchPluginProvider, 1), registry);
            AppUtils.traverseGraph(new BindingWrapper(registry, searchPluginBinding), null);
        }
        // SearchEntryPoint is registered after SearchPlugin in both flag states, so the order
        // between the two is the same either way.
        ComponentProviders searchEntryPointProvider = new ComponentProviders(12);
        Binding searchEntryPointBinding = BindingRegistrar.register(new Binding2(ClassRef.of(SearchEntryPoint.class),
                null, searchEntryPointProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, searchEntryPointBinding), null);
        SecondaryBindOptions dynamicFeatureInstallerOptions = new SecondaryBindOptions(17);
        SingletonProviders dynamicFeatureInstallerProvider = new SingletonProviders(16);
        Binding dynamicFeatureInstallerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(DynamicFeatureInstaller.class),
                null, dynamicFeatureInstallerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, dynamicFeatureInstallerBinding), dynamicFeatureInstallerOptions);
        SecondaryBindOptions homeRepositoryOptions = new SecondaryBindOptions(18);
        SingletonProviders homeRepositoryProvider = new SingletonProviders(17);
        Binding homeRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(HomeRepository.class),
                null, homeRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, homeRepositoryBinding), homeRepositoryOptions);
        ExtraBindOptions appThemeProviderOptions = new ExtraBindOptions(22);
        SingletonProviders appThemeProviderProvider = new SingletonProviders(18);
        Binding appThemeProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AppThemeProvider.class),
                null, appThemeProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, appThemeProviderBinding), appThemeProviderOptions);
        ExtraBindOptions updateHandlerOptions = new ExtraBindOptions(23);
        SingletonProviders updateHandlerProvider = new SingletonProviders(19);
        Binding updateHandlerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(UpdateHandler.class),
                null, updateHandlerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, updateHandlerBinding), updateHandlerOptions);
        ComponentProviders backupInfoManagerProvider = new ComponentProviders(13);
        Binding backupInfoManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BackupInfoManager.class),
                null, backupInfoManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, backupInfoManagerBinding), null);
        ComponentProviders wearOsManagerProvider = new ComponentProviders(14);
        Binding wearOsManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(WearOsManager.class),
                null, wearOsManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, wearOsManagerBinding), null);
        ExtraBindOptions systemActionsOptions = new ExtraBindOptions(25);
        SingletonProviders systemActionsProvider = new SingletonProviders(20);
        Binding systemActionsBinding = BindingRegistrar.register(new Binding2(ClassRef.of(SystemActions.class),
                null, systemActionsProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, systemActionsBinding), systemActionsOptions);
        ExtraBindOptions homeScreenControllerOptions = new ExtraBindOptions(26);
        SingletonProviders homeScreenControllerProvider = new SingletonProviders(22);
        Binding homeScreenControllerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(HomeScreenController.class),
                null, homeScreenControllerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, homeScreenControllerBinding), homeScreenControllerOptions);
        ExtraBindOptions widgetViewFactoryOptions = new ExtraBindOptions(27);
        SingletonProviders widgetViewFactoryProvider = new SingletonProviders(23);
        Binding widgetViewFactoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(WidgetViewFactory.class),
                null, widgetViewFactoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, widgetViewFactoryBinding), widgetViewFactoryOptions);
        // MultiSelectionController is a direct FactoryProviders entry placed among registrar
        // entries. Its position keeps it between WidgetViewFactory and DragHandler in the
        // container's registration order.
        FactoryProviders multiSelectionControllerProvider = new FactoryProviders(19);
        Binding2 multiSelectionControllerDefinition = new Binding2(ClassRef.of(MultiSelectionController.class), null, multiSelectionControllerProvider, 1);
        registry.register(new Binding(multiSelectionControllerDefinition));
        ExtraBindOptions dragHandlerOptions = new ExtraBindOptions(28);
        SingletonProviders dragHandlerProvider = new SingletonProviders(24);
        Binding dragHandlerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(DragHandler.class),
                null, dragHandlerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, dragHandlerBinding), dragHandlerOptions);
        ExtraBindOptions launchHandlerOptions = new ExtraBindOptions(29);
        SingletonProviders launchHandlerProvider = new SingletonProviders(25);
        Binding launchHandlerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LaunchHandler.class),
                null, launchHandlerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, launchHandlerBinding), launchHandlerOptions);
        // BindOptions(0) here and BindOptions(1) on LauncherPreferences show that BindOptions
        // indices are not assigned in order of appearance. An index identifies the options object,
        // not its position in this method.
        BindOptions fragmentActionHandlerOptions = new BindOptions(0);
        SingletonProviders fragmentActionHandlerProvider = new SingletonProviders(26);
        Binding fragmentActionHandlerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(FragmentActionHandler.class),
                null, fragmentActionHandlerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, fragmentActionHandlerBinding), fragmentActionHandlerOptions);
        BindOptions preferenceKeysOptions = new BindOptions(2);
        SingletonProviders preferenceKeysProvider = new SingletonProviders(27);
        Binding preferenceKeysBinding = BindingRegistrar.register(new Binding2(ClassRef.of(PreferenceKeys.class),
                null, preferenceKeysProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, preferenceKeysBinding), preferenceKeysOptions);
        ComponentProviders pluginPreferencesProvider = new ComponentProviders(15);
        Binding pluginPreferencesBinding = BindingRegistrar.register(new Binding2(ClassRef.of(PluginPreferences.class),
                null, pluginPreferencesProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, pluginPreferencesBinding), null);
        ComponentProviders activityLaunchCoordinatorProvider = new ComponentProviders(16);
        Binding activityLaunchCoordinatorBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ActivityLaunchCoordinator.class),
                null, activityLaunchCoordinatorProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, activityLaunchCoordinatorBinding), null);
        BindOptions textFormatterOptions = new BindOptions(3);
        SingletonProviders textFormatterProvider = new SingletonProviders(28);
        Binding textFormatterBinding = BindingRegistrar.register(new Binding2(ClassRef.of(dralalio.launcher.text.TextFormatter.class),
                null, textFormatterProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, textFormatterBinding), textFormatterOptions);
        ComponentProviders fontManagerProvider = new ComponentProviders(17);
        Binding fontManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(dralalio.launcher.text.FontManager.class),
                null, fontManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, fontManagerBinding), null);
        BindOptions remoteFeatureManagerOptions = new BindOptions(4);
        SingletonProviders remoteFeatureManagerProvider = new SingletonProviders(29);
        Binding remoteFeatureManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(RemoteFeatureManager.class),
                null, remoteFeatureManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, remoteFeatureManagerBinding), remoteFeatureManagerOptions);
        ComponentProviders stagingActivityManagerProvider = new ComponentProviders(19);
        Binding stagingActivityManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(StagingActivityManager.class),
                null, stagingActivityManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, stagingActivityManagerBinding), null);
        ComponentProviders notificationRepositoryProvider = new ComponentProviders(20);
        Binding notificationRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(NotificationRepository.class),
                null, notificationRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, notificationRepositoryBinding), null);
        ComponentProviders badgeManagerProvider = new ComponentProviders(21);
        Binding badgeManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BadgeManager.class),
                null, badgeManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, badgeManagerBinding), null);
        BindOptions iconPackManagerOptions = new BindOptions(6);
        ServiceProviders iconPackManagerProvider = new ServiceProviders(0);
        Binding iconPackManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(IconPackManager.class),
                null, iconPackManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, iconPackManagerBinding), iconPackManagerOptions);
        BindOptions themeEngineOptions = new BindOptions(7);
        ServiceProviders themeEngineProvider = new ServiceProviders(1);
        Binding themeEngineBinding = BindingRegistrar.register(new Binding2(ClassRef.of(dralalio.launcher.theming.ThemeEngine.class),
                null, themeEngineProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, themeEngineBinding), themeEngineOptions);
        BindOptions shortcutRepositoryOptions = new BindOptions(8);
        ServiceProviders shortcutRepositoryProvider = new ServiceProviders(3);
        Binding shortcutRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ShortcutRepository.class),
                null, shortcutRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, shortcutRepositoryBinding), shortcutRepositoryOptions);
        ComponentProviders widgetHostManagerProvider = new ComponentProviders(22);
        Binding widgetHostManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(WidgetHostManager.class),
                null, widgetHostManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, widgetHostManagerBinding), null);
        BindOptions contactsRepositoryOptions = new BindOptions(9);
        ServiceProviders contactsRepositoryProvider = new ServiceProviders(4);
        Binding contactsRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ContactsRepository.class),
                null, contactsRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, contactsRepositoryBinding), contactsRepositoryOptions);
        BindOptions calendarRepositoryOptions = new BindOptions(10);
        ServiceProviders calendarRepositoryProvider = new ServiceProviders(5);
        Binding calendarRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(CalendarRepository.class),
                null, calendarRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, calendarRepositoryBinding), calendarRepositoryOptions);
        BindOptions weatherProviderOptions = new BindOptions(11);
        ServiceProviders weatherProviderProvider = new ServiceProviders(6);
        Binding weatherProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(WeatherProvider.class),
                null, weatherProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, weatherProviderBinding), weatherProviderOptions);
        BindOptions mediaSessionManagerOptions = new BindOptions(12);
        ServiceProviders mediaSessionManagerProvider = new ServiceProviders(7);
        Binding mediaSessionManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(MediaSessionManager.class),
                null, mediaSessionManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, mediaSessionManagerBinding), mediaSessionManagerOptions);
        ComponentProviders permissionManagerProvider = new ComponentProviders(23);
        Binding permissionManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(PermissionManager.class),
                null, permissionManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, permissionManagerBinding), null);
        ComponentProviders defaultLauncherCheckerProvider = new ComponentProviders(24);
        Binding defaultLauncherCheckerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(DefaultLauncherChecker.class),
                null, defaultLauncherCheckerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, defaultLauncherCheckerBinding), null);
        ComponentProviders hapticFeedbackHelperProvider = new ComponentProviders(25);
        Binding hapticFeedbackHelperBinding = BindingRegistrar.register(new Binding2(ClassRef.of(HapticFeedbackHelper.class),
                null, hapticFeedbackHelperProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, hapticFeedbackHelperBinding), null);
        ComponentProviders gestureControllerProvider = new ComponentProviders(26);
        Binding gestureControllerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(GestureController.class),
                null, gestureControllerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, gestureControllerBinding), null);
        ComponentProviders searchHistoryRepositoryProvider = new ComponentProviders(27);
        Binding searchHistoryRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(SearchHistoryRepository.class),
                null, searchHistoryRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, searchHistoryRepositoryBinding), null);
        BindOptions webSearchProviderOptions = new BindOptions(13);
        ServiceProviders webSearchProviderProvider = new ServiceProviders(8);
        Binding webSearchProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(WebSearchProvider.class),
                null, webSearchProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, webSearchProviderBinding), webSearchProviderOptions);
        BindOptions appUsageTrackerOptions = new BindOptions(14);
        ServiceProviders appUsageTrackerProvider = new ServiceProviders(9);
        Binding appUsageTrackerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AppUsageTracker.class),
                null, appUsageTrackerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, appUsageTrackerBinding), appUsageTrackerOptions);
        BindOptions appCategoryRepositoryOptions = new BindOptions(15);
        ServiceProviders appCategoryRepositoryProvider = new ServiceProviders(10);
        Binding appCategoryRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AppCategoryRepository.class),
                null, appCategoryRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, appCategoryRepositoryBinding), appCategoryRepositoryOptions);
        BindOptions folderRepositoryOptions = new BindOptions(17);
        ServiceProviders folderRepositoryProvider = new ServiceProviders(11);
        Binding folderRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(FolderRepository.class),
                null, folderRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, folderRepositoryBinding), folderRepositoryOptions);
        BindOptions hiddenAppsRepositoryOptions = new BindOptions(18);
        ServiceProviders hiddenAppsRepositoryProvider = new ServiceProviders(12);
        Binding hiddenAppsRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(HiddenAppsRepository.class),
                null, hiddenAppsRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, hiddenAppsRepositoryBinding), hiddenAppsRepositoryOptions);
        BindOptions workProfileManagerOptions = new BindOptions(19);
        ServiceProviders workProfileManagerProvider = new ServiceProviders(14);
        Binding workProfileManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(WorkProfileManager.class),
                null, workProfileManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, workProfileManagerBinding), workProfileManagerOptions);
        ComponentProviders packageChangeMonitorProvider = new ComponentProviders(28);
        Binding packageChangeMonitorBinding = BindingRegistrar.register(new Binding2(ClassRef.of(PackageChangeMonitor.class),
                null, packageChangeMonitorProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, packageChangeMonitorBinding), null);
        BindOptions iconCacheOptions = new BindOptions(20);
        ServiceProviders iconCacheProvider = new ServiceProviders(15);
        Binding iconCacheBinding = BindingRegistrar.register(new Binding2(ClassRef.of(IconCache.class),
                null, iconCacheProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, iconCacheBinding), iconCacheOptions);
        ManagerProviders clockFormatterProvider = new ManagerProviders(0);
        Binding clockFormatterBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ClockFormatter.class),
                null, clockFormatterProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, clockFormatterBinding), null);
        ManagerProviders dateFormatterProvider = new ManagerProviders(1);
        Binding dateFormatterBinding = BindingRegistrar.register(new Binding2(ClassRef.of(DateFormatter.class),
                null, dateFormatterProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, dateFormatterBinding), null);
        // IntentFactory and DialogFactory below are direct entries with FactoryProviders indices
        // 21 and 22. They sit between registrar entries without an options or traverseGraph step
        // of their own.
        FactoryProviders intentFactoryProvider = new FactoryProviders(21);
        Binding2 intentFactoryDefinition = new Binding2(ClassRef.of(IntentFactory.class), null,
                intentFactoryProvider, 1);
        registry.register(new Binding(intentFactoryDefinition));
        BindOptions alarmRepositoryOptions = new BindOptions(22);
        ServiceProviders alarmRepositoryProvider = new ServiceProviders(16);
        Binding alarmRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AlarmRepository.class),
                null, alarmRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, alarmRepositoryBinding), alarmRepositoryOptions);
        FactoryProviders dialogFactoryProvider = new FactoryProviders(22);
        Binding2 dialogFactoryDefinition = new Binding2(ClassRef.of(DialogFactory.class), null,
                dialogFactoryProvider, 1);
        registry.register(new Binding(dialogFactoryDefinition));
        ManagerProviders toastNotifierProvider = new ManagerProviders(2);
        Binding toastNotifierBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ToastNotifier.class),
                null, toastNotifierProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, toastNotifierBinding), null);
        BindOptions musicControlsManagerOptions = new BindOptions(23);
        ServiceProviders musicControlsManagerProvider = new ServiceProviders(17);
        Binding musicControlsManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(MusicControlsManager.class),
                null, musicControlsManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, musicControlsManagerBinding), musicControlsManagerOptions);
        BindOptions batteryStatusProviderOptions = new BindOptions(24);
        ServiceProviders batteryStatusProviderProvider = new ServiceProviders(18);
        Binding batteryStatusProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BatteryStatusProvider.class),
                null, batteryStatusProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, batteryStatusProviderBinding), batteryStatusProviderOptions);
        ManagerProviders screenLockHelperProvider = new ManagerProviders(3);
        Binding screenLockHelperBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ScreenLockHelper.class),
                null, screenLockHelperProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, screenLockHelperBinding), null);
        ManagerProviders statusBarControllerProvider = new ManagerProviders(4);
        Binding statusBarControllerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(StatusBarController.class),
                null, statusBarControllerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, statusBarControllerBinding), null);
        BindOptions notificationListenerBridgeOptions = new BindOptions(25);
        ServiceProviders notificationListenerBridgeProvider = new ServiceProviders(19);
        Binding notificationListenerBridgeBinding = BindingRegistrar.register(new Binding2(ClassRef.of(NotificationListenerBridge.class),
                null, notificationListenerBridgeProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, notificationListenerBridgeBinding), notificationListenerBridgeOptions);
        ManagerProviders appLabelResolverProvider = new ManagerProviders(5);
        Binding appLabelResolverBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AppLabelResolver.class),
                null, appLabelResolverProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, appLabelResolverBinding), null);
        ManagerProviders alphabetIndexerProvider = new ManagerProviders(6);
        Binding alphabetIndexerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AlphabetIndexer.class),
                null, alphabetIndexerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, alphabetIndexerBinding), null);
        BindOptions pinnedAppsRepositoryOptions = new BindOptions(27);
        ServiceProviders pinnedAppsRepositoryProvider = new ServiceProviders(20);
        Binding pinnedAppsRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(PinnedAppsRepository.class),
                null, pinnedAppsRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, pinnedAppsRepositoryBinding), pinnedAppsRepositoryOptions);
        BindOptions recentAppsRepositoryOptions = new BindOptions(28);
        ServiceProviders recentAppsRepositoryProvider = new ServiceProviders(21);
        Binding recentAppsRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(RecentAppsRepository.class),
                null, recentAppsRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, recentAppsRepositoryBinding), recentAppsRepositoryOptions);
        BindOptions subscriptionManagerOptions = new BindOptions(29);
        ServiceProviders subscriptionManagerProvider = new ServiceProviders(22);
        Binding subscriptionManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(SubscriptionManager.class),
                null, subscriptionManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, subscriptionManagerBinding), subscriptionManagerOptions);
        SecondaryBindOptions billingRepositoryOptions = new SecondaryBindOptions(0);
        ServiceProviders billingRepositoryProvider = new ServiceProviders(23);
        Binding billingRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BillingRepository.class),
                null, billingRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, billingRepositoryBinding), billingRepositoryOptions);
        ManagerProviders priceFormatterProvider = new ManagerProviders(7);
        Binding priceFormatterBinding = BindingRegistrar.register(new Binding2(ClassRef.of(PriceFormatter.class),
                null, priceFormatterProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, priceFormatterBinding), null);
        ManagerProviders trialStatusCheckerProvider = new ManagerProviders(8);
        Binding trialStatusCheckerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(TrialStatusChecker.class),
                null, trialStatusCheckerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, trialStatusCheckerBinding), null);
        SecondaryBindOptions onboardingRepositoryOptions = new SecondaryBindOptions(2);
        ServiceProviders onboardingRepositoryProvider = new ServiceProviders(25);
        Binding onboardingRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(OnboardingRepository.class),
                null, onboardingRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, onboardingRepositoryBinding), onboardingRepositoryOptions);
        SecondaryBindOptions tipsRepositoryOptions = new SecondaryBindOptions(3);
        ServiceProviders tipsRepositoryProvider = new ServiceProviders(26);
        Binding tipsRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(TipsRepository.class),
                null, tipsRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, tipsRepositoryBinding), tipsRepositoryOptions);
        SecondaryBindOptions changelogRepositoryOptions = new SecondaryBindOptions(4);
        ServiceProviders changelogRepositoryProvider = new ServiceProviders(27);
        Binding changelogRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ChangelogRepository.class),
                null, changelogRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, changelogRepositoryBinding), changelogRepositoryOptions);
        ManagerProviders colorExtractorProvider = new ManagerProviders(9);
        Binding colorExtractorBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ColorExtractor.class),
                null, colorExtractorProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, colorExtractorBinding), null);
        ManagerProviders blurRendererProvider = new ManagerProviders(11);
        Binding blurRendererBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BlurRenderer.class),
                null, blurRendererProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, blurRendererBinding), null);
        ManagerProviders animationControllerProvider = new ManagerProviders(12);
        Binding animationControllerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AnimationController.class),
                null, animationControllerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, animationControllerBinding), null);
        ManagerProviders scrollControllerProvider = new ManagerProviders(13);
        Binding scrollControllerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ScrollController.class),
                null, scrollControllerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, scrollControllerBinding), null);
        ManagerProviders keyboardControllerProvider = new ManagerProviders(14);
        Binding keyboardControllerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(KeyboardController.class),
                null, keyboardControllerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, keyboardControllerBinding), null);
        ManagerProviders accessibilityBridgeProvider = new ManagerProviders(15);
        Binding accessibilityBridgeBinding = BindingRegistrar.register(new Binding2(ClassRef.of(AccessibilityBridge.class),
                null, accessibilityBridgeProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, accessibilityBridgeBinding), null);
        ManagerProviders deviceInfoProviderProvider = new ManagerProviders(16);
        Binding deviceInfoProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(DeviceInfoProvider.class),
                null, deviceInfoProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, deviceInfoProviderBinding), null);
        ManagerProviders displayMetricsProviderProvider = new ManagerProviders(17);
        Binding displayMetricsProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(DisplayMetricsProvider.class),
                null, displayMetricsProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, displayMetricsProviderBinding), null);
        SecondaryBindOptions pushTokenRepositoryOptions = new SecondaryBindOptions(5);
        ServiceProviders pushTokenRepositoryProvider = new ServiceProviders(28);
        Binding pushTokenRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(PushTokenRepository.class),
                null, pushTokenRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, pushTokenRepositoryBinding), pushTokenRepositoryOptions);
        // FirebaseMessaging is bound directly with FactoryProviders(23), like the other
        // factory-backed types. The class comes from the Firebase library rather than this
        // package.
        FactoryProviders firebaseMessagingProvider = new FactoryProviders(23);
        // The FirebaseMessaging binding is registered between PushTokenRepository and
        // RemoteMessageHandler. Keep it in this position if the order of bindings in the container
        // matters to those two entries.
        Binding2 firebaseMessagingDefinition = new Binding2(ClassRef.of(FirebaseMessaging.class), null, firebaseMessagingProvider, 1);
        registry.register(new Binding(firebaseMessagingDefinition));
        SecondaryBindOptions remoteMessageHandlerOptions = new SecondaryBindOptions(6);
        ServiceProviders remoteMessageHandlerProvider = new ServiceProviders(29);
        Binding remoteMessageHandlerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(RemoteMessageHandler.class),
                null, remoteMessageHandlerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, remoteMessageHandlerBinding), remoteMessageHandlerOptions);
        SecondaryBindOptions crashReporterOptions = new SecondaryBindOptions(8);
        ComponentProviders crashReporterProvider = new ComponentProviders(0);
        Binding crashReporterBinding = BindingRegistrar.register(new Binding2(ClassRef.of(CrashReporter.class),
                null, crashReporterProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, crashReporterBinding), crashReporterOptions);
        SecondaryBindOptions logRepositoryOptions = new SecondaryBindOptions(9);
        ComponentProviders logRepositoryProvider = new ComponentProviders(1);
        Binding logRepositoryBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LogRepository.class),
                null, logRepositoryProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, logRepositoryBinding), logRepositoryOptions);
        ManagerProviders feedbackSenderProvider = new ManagerProviders(18);
        Binding feedbackSenderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(FeedbackSender.class),
                null, feedbackSenderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, feedbackSenderBinding), null);
        ManagerProviders shareHelperProvider = new ManagerProviders(19);
        Binding shareHelperBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ShareHelper.class),
                null, shareHelperProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, shareHelperBinding), null);
        ManagerProviders clipboardHelperProvider = new ManagerProviders(20);
        Binding clipboardHelperBinding = BindingRegistrar.register(new Binding2(ClassRef.of(ClipboardHelper.class),
                null, clipboardHelperProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, clipboardHelperBinding), null);
        ManagerProviders networkStateMonitorProvider = new ManagerProviders(22);
        Binding networkStateMonitorBinding = BindingRegistrar.register(new Binding2(ClassRef.of(NetworkStateMonitor.class),
                null, networkStateMonitorProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, networkStateMonitorBinding), null);
        ManagerProviders locationProviderProvider = new ManagerProviders(23);
        Binding locationProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LocationProvider.class),
                null, locationProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, locationProviderBinding), null);
        ManagerProviders timeZoneProviderProvider = new ManagerProviders(24);
        Binding timeZoneProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(TimeZoneProvider.class),
                null, timeZoneProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, timeZoneProviderBinding), null);
        ManagerProviders localeProviderProvider = new ManagerProviders(25);
        Binding localeProviderBinding = BindingRegistrar.register(new Binding2(ClassRef.of(LocaleProvider.class),
                null, localeProviderProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, localeProviderBinding), null);
        // The four feature modules are appended to the includes list read at the start of this
        // method. Each addAll wraps one container from the module's module() method in a
        // one-element array. They are added in the order ActivityModule, WidgetModule,
        // NotificationModule, ThemeModule. Each module() call runs here, during registerAll, so a
        // failure in any of them aborts the whole registration.
        CollectionUtils.addAll(includes,
                new Container[]{ActivityModule.module()});
        CollectionUtils.addAll(includes,
                new Container[]{WidgetModule.module()});
        CollectionUtils.addAll(includes,
                new Container[]{NotificationModule.module()});
        CollectionUtils.addAll(includes,
                new Container[]{ThemeModule.module()});
        // BackupManager and the bindings after it are registered once the four modules are already
        // in the includes list. Their traverseGraph calls run with those modules present, unlike
        // the earlier entries.
        SecondaryBindOptions backupManagerOptions = new SecondaryBindOptions(10);
        ComponentProviders backupManagerProvider = new ComponentProviders(2);
        Binding backupManagerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BackupManager.class),
                null, backupManagerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, backupManagerBinding), backupManagerOptions);
        ManagerProviders backupSerializerProvider = new ManagerProviders(26);
        Binding backupSerializerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(BackupSerializer.class),
                null, backupSerializerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, backupSerializerBinding), null);
        ManagerProviders restoreHandlerProvider = new ManagerProviders(27);
        Binding restoreHandlerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(RestoreHandler.class),
                null, restoreHandlerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, restoreHandlerBinding), null);
        // FileExporter and FileImporter are direct FactoryProviders entries with indices 24 and
        // 25. They are registered after the registrar-based BackupSerializer and RestoreHandler.
        FactoryProviders fileExporterProvider = new FactoryProviders(24);
        Binding2 fileExporterDefinition = new Binding2(ClassRef.of(FileExporter.class), null, fileExporterProvider, 1);
        registry.register(new Binding(fileExporterDefinition));
        FactoryProviders fileImporterProvider = new FactoryProviders(25);
        Binding2 fileImporterDefinition = new Binding2(ClassRef.of(FileImporter.class), null, fileImporterProvider, 1);
        registry.register(new Binding(fileImporterDefinition));
        ManagerProviders migrationRunnerProvider = new ManagerProviders(28);
        Binding migrationRunnerBinding = BindingRegistrar.register(new Binding2(ClassRef.of(MigrationRunner.class),
                null, migrationRunnerProvider, 1), registry);
        AppUtils.traverseGraph(new BindingWrapper(registry, migrationRunnerBinding), null);
        // WorkScheduler, SyncWorkerFactory and CleanupWorkerFactory close the method as direct
        // entries, using FactoryProviders indices 26, 27 and 28. Index 29 is taken by the
        // SearchPlugin path when the flag is on. A new factory entry therefore needs an index not
        // yet used by any FactoryProviders in this method.
        FactoryProviders workSchedulerProvider = new FactoryProviders(26);
        Binding2 workSchedulerDefinition = new Binding2(ClassRef.of(WorkScheduler.class), null, workSchedulerProvider,
                1);
        registry.register(new Binding(workSchedulerDefinition));
        FactoryProviders syncWorkerFactoryProvider = new FactoryProviders(27);
        Binding2 syncWorkerFactoryDefinition = new Binding2(ClassRef.of(SyncWorkerFactory.class),
                null, syncWorkerFactoryProvider, 1);
        registry.register(new Binding(syncWorkerFactoryDefinition));
        FactoryProviders cleanupWorkerFactoryProvider = new FactoryProviders(28);
        Binding2 cleanupWorkerFactoryDefinition = new Binding2(ClassRef.of(CleanupWorkerFactory.class), null, cleanupWorkerFactoryProvider,
                1);
        registry.register(new Binding(cleanupWorkerFactoryDefinition));
    }
}

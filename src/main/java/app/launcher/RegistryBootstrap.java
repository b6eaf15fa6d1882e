/*
 * Builds the launcher's Koin container once, when the class is first initialised, and exposes it
 * through the static registry field. registerAll fills the container in source order. Most types
 * go through ActionDispatcher.createBinding followed by ContextKeys.registerDefinition. Some wrap
 * a provider object in a SingleInstanceFactory and are indexed directly. Most of the last entries
 * use lambdas that build or alias a value by looking other types up in the Koin scope when they
 * are first requested. Partway through, seven modules are passed to the container's
 * included-module list, and near the end SchemaMigration(0) and DispatchTask(17) are invoked on
 * the container.
 */
package app.launcher;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import b.ContextKeys;
import b.PreferenceKeys;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Every member is static and the class is abstract, so nothing in this code creates an instance of
 * it. The container is built when the class is loaded.
 */
public abstract class RegistryBootstrap {
    /**
     * The static initializer sets this field exactly once, so the first read of
     * RegistryBootstrap.registry triggers class initialisation and with it the whole of
     * registerAll. If registerAll throws, Java reports an ExceptionInInitializerError on that
     * first access and the class stays unusable afterwards. final fixes only the reference;
     * definitions are still added to the Module through its own methods.
     */
    public static final Module registry;

    static {
        // The container is built in a local and published only after registerAll returns. Code on
        // this thread that reads RegistryBootstrap.registry during registerAll would see null. For
        // that reason SchemaMigration(0) and DispatchTask(17) at the end of registerAll are handed
        // the container as an argument.
        Module container = new Module();
        // registerAll is public and fills whatever Module it is given. It never touches the static
        // field, which only this initializer assigns.
        registerAll(container);
        registry = container;
    }

    /**
     * Registers every launcher binding into the given container, in a fixed order. Two patterns
     * are used. Most types go through ActionDispatcher.createBinding and are then passed, with the
     * binding it returns, to ContextKeys.registerDefinition. A few types are built with
     * Binding2.of, wrapped in a SingleInstanceFactory and handed straight to
     * registry.indexPrimaryType, with no registerDefinition step. Every definition passes null as
     * its second argument and 1 (a single) as its last. The integer given to each provider and
     * options object is a per-class index, and within one class the indices do not repeat. When
     * adding an entry, pick an unused index for that class. Keep the pairing used by its
     * neighbours: a registrar entry needs its registerDefinition call, and a direct entry has none.
     */
    public static final void registerAll(Module registry) {
        // The options object for an entry is built before its binding and passed only to that
        // entry's registerDefinition call. The options may be BindOptions, SecondaryBindOptions or
        // ExtraBindOptions. Entries with no options pass null instead.
        BindOptions launcherPreferencesOptions = new BindOptions(1);
        // SingletonProviders indices in this method run from 11 to 29, each used once, so every
        // value in that range is taken. This entry holds 21. Every SingletonProviders entry here
        // is also paired with an options object.
        SingletonProviders launcherPreferencesProvider = new SingletonProviders(21);
        // createBinding receives the BeanDefinition from Binding2.of and the container. The
        // InstanceFactory it returns is the only handle kept, and the registerDefinition call
        // below pairs it with the container. Lookups key on the class literal given to
        // ClassRef.of; the local variable names play no part.
        InstanceFactory launcherPreferencesBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(LauncherPreferences.class),
                null, launcherPreferencesProvider, 1), registry);
        // This reads the includes list now but fills it only near the end, after the
        // ActivityModule to ThemeModule step. Bindings registered before that step run their
        // registerDefinition calls while those modules are not yet in the list. Moving the addAll calls
        // earlier changes what the container holds during those calls.
        List includes = registry.getIncludedModules();
        // Each registerDefinition call gets a fresh KoinDefinition pairing this same container with the
        // binding just returned by the registrar. So the call always sees the binding in the
        // container it was registered into.
        ContextKeys.registerDefinition(new KoinDefinition(registry, launcherPreferencesBinding), launcherPreferencesOptions);
        // ExtraBindOptions values here are 22 through 29, each once. This entry takes 24, and the
        // others appear further down from 22 upward. This is the only ExtraBindOptions entry whose
        // provider is a ServiceProviders; all the others pair with SingletonProviders.
        ExtraBindOptions appEntryPointOptions = new ExtraBindOptions(24);
        // ServiceProviders indices cover 0 through 29, each once, so no value in that range is
        // free; this entry takes 2. Every ServiceProviders entry in this method has an options
        // object, either BindOptions, SecondaryBindOptions or ExtraBindOptions.
        ServiceProviders appEntryPointProvider = new ServiceProviders(2);
        InstanceFactory appEntryPointBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(AppEntryPoint.class),
                null, appEntryPointProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, appEntryPointBinding), appEntryPointOptions);
        // BindOptions indices also cover 0 through 29, each once, but they are not handed out in
        // source order. This entry takes 5, the next takes 16, and the rest are interleaved
        // further down. Check the whole method before picking a number.
        BindOptions componentFactoryOptions = new BindOptions(5);
        ServiceProviders componentFactoryProvider = new ServiceProviders(13);
        InstanceFactory componentFactoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ComponentFactory.class),
                null, componentFactoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, componentFactoryBinding), componentFactoryOptions);
        BindOptions storeReviewManagerOptions = new BindOptions(16);
        ServiceProviders storeReviewManagerProvider = new ServiceProviders(24);
        // The bound type is written with its full package path because it lies outside
        // app.launcher and has no import here. The same holds for the other fully qualified class
        // literals in this method.
        InstanceFactory storeReviewManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(dralalio.launcher.play_store.StoreReviewManager.class),
                null, storeReviewManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, storeReviewManagerBinding), storeReviewManagerOptions);
        BindOptions fragmentFactoryModuleOptions = new BindOptions(26);
        // ComponentProviders indices cover 0 through 29, each once. Index 11 is created only in
        // the else branch of the RuntimeFlags check, so when the flag is true no
        // ComponentProviders(11) exists in the container.
        ComponentProviders fragmentFactoryModuleProvider = new ComponentProviders(3);
        InstanceFactory fragmentFactoryModuleBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(FragmentFactoryModule.class),
                null, fragmentFactoryModuleProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, fragmentFactoryModuleBinding), fragmentFactoryModuleOptions);
        // GoogleIntegrityResults takes ComponentProviders 18 out of sequence. The running count of
        // ComponentProviders further down therefore goes from 17 straight to 19.
        ComponentProviders googleIntegrityResultsProvider = new ComponentProviders(18);
        InstanceFactory googleIntegrityResultsBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(GoogleIntegrityResults.class),
                null, googleIntegrityResultsProvider, 1), registry);
        // GoogleIntegrityResults has a provider but no options object, so registerDefinition receives
        // null here. The same holds for every entry below that passes null.
        ContextKeys.registerDefinition(new KoinDefinition(registry, googleIntegrityResultsBinding), null);
        // SecondaryBindOptions values here are 0 through 18, each once, taken out of order. This
        // entry takes 7. Value 10 stays free until BackupManager, which is registered after the
        // included modules.
        SecondaryBindOptions backCallbackHandlerOptions = new SecondaryBindOptions(7);
        ComponentProviders backCallbackHandlerProvider = new ComponentProviders(4);
        InstanceFactory backCallbackHandlerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BackCallbackHandler.class),
                null, backCallbackHandlerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, backCallbackHandlerBinding), backCallbackHandlerOptions);
        // NavGraphFactory takes 29, the top of the ComponentProviders range, early on. Later
        // ComponentProviders entries climb from 5 to 28, and 0 to 2 are taken near the end.
        ComponentProviders navGraphFactoryProvider = new ComponentProviders(29);
        InstanceFactory navGraphFactoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(NavGraphFactory.class),
                null, navGraphFactoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, navGraphFactoryBinding), null);
        SecondaryBindOptions systemChecksUtilOptions = new SecondaryBindOptions(12);
        ComponentProviders systemChecksUtilProvider = new ComponentProviders(5);
        // The locals say systemChecksUtil, but the type bound is PermissionChecker, and the
        // container keys on that class. Code that fetches this binding must ask for
        // PermissionChecker.
        InstanceFactory systemChecksUtilBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(PermissionChecker.class),
                null, systemChecksUtilProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, systemChecksUtilBinding), systemChecksUtilOptions);
        SecondaryBindOptions launcherDataAdapterOptions = new SecondaryBindOptions(13);
        ComponentProviders launcherDataAdapterProvider = new ComponentProviders(6);
        InstanceFactory launcherDataAdapterBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(LauncherDataAdapter.class),
                null, launcherDataAdapterProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, launcherDataAdapterBinding), launcherDataAdapterOptions);
        SecondaryBindOptions cryptoManagerOptions = new SecondaryBindOptions(14);
        ComponentProviders cryptoManagerProvider = new ComponentProviders(7);
        InstanceFactory cryptoManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(CryptoManager.class),
                null, cryptoManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, cryptoManagerBinding), cryptoManagerOptions);
        // ManagerProviders indices cover 0 through 29, each once. This entry takes 10, and values
        // 26 to 28 are used only after the included modules. Every ManagerProviders and
        // RepositoryProviders entry in this method passes null options to registerDefinition.
        ManagerProviders licensesScreenControllerProvider = new ManagerProviders(10);
        InstanceFactory licensesScreenControllerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(LicensesScreenController.class),
                null, licensesScreenControllerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, licensesScreenControllerBinding), null);
        SecondaryBindOptions criticalExceptionHandlerOptions = new SecondaryBindOptions(15);
        SingletonProviders criticalExceptionHandlerProvider = new SingletonProviders(11);
        // The type bound here is ErrorHandler, under the criticalExceptionHandler locals, with
        // SingletonProviders 11, the lowest SingletonProviders value in the method.
        InstanceFactory criticalExceptionHandlerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ErrorHandler.class),
                null, criticalExceptionHandlerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, criticalExceptionHandlerBinding), criticalExceptionHandlerOptions);
        ManagerProviders broadcastReceiverRegistryProvider = new ManagerProviders(21);
        InstanceFactory broadcastReceiverRegistryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BroadcastReceiverRegistry.class),
                null, broadcastReceiverRegistryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, broadcastReceiverRegistryBinding), null);
        // DockApp is registered directly: its definition is wrapped in a SingleInstanceFactory and
        // added with registry.indexPrimaryType. It skips createBinding and registerDefinition. Every FactoryProviders
        // entry in this method is registered this way.
        FactoryProviders dockAppProvider = new FactoryProviders(20);
        // FactoryProviders values in this method run from 19 to 29. Value 29 is created only when
        // RuntimeFlags.isEnabled is true. This definition goes straight into a
        // SingleInstanceFactory without passing through ActionDispatcher.
        BeanDefinition dockAppDefinition = Binding2.of(ClassRef.of(DockApp.class), null,
                dockAppProvider, 1);
        // registry.indexPrimaryType returns nothing that is kept. Nothing later in this method refers to
        // DockApp's binding.
        registry.indexPrimaryType(new SingleInstanceFactory(dockAppDefinition));
        // AppPreferences is bound under the sharedPreferencesProvider locals. It takes
        // ManagerProviders 29 early, and the later ManagerProviders entries count up from 0.
        ManagerProviders sharedPreferencesProviderProvider = new ManagerProviders(29);
        InstanceFactory sharedPreferencesProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(AppPreferences.class),
                null, sharedPreferencesProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, sharedPreferencesProviderBinding), null);
        // RepositoryProviders appears in exactly four entries, with indices 0 to 3 in source
        // order: RepoModule, BillingManager, LauncherAppsManager and SettingsMutations. None of
        // them has an options object.
        RepositoryProviders repoModuleProvider = new RepositoryProviders(0);
        InstanceFactory repoModuleBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(RepoModule.class),
                null, repoModuleProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, repoModuleBinding), null);
        BindOptions globalEventManagerOptions = new BindOptions(21);
        // GlobalEventManager pairs BindOptions 21 with SingletonProviders 12. From here the
        // SingletonProviders values rise by one per entry up to 29, skipping 21, which
        // LauncherPreferences already holds.
        SingletonProviders globalEventManagerProvider = new SingletonProviders(12);
        InstanceFactory globalEventManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(GlobalEventManager.class),
                null, globalEventManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, globalEventManagerBinding), globalEventManagerOptions);
        SecondaryBindOptions analyticsManagerOptions = new SecondaryBindOptions(1);
        SingletonProviders analyticsManagerProvider = new SingletonProviders(13);
        InstanceFactory analyticsManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(dralalio.launcher.analytics.AnalyticsManager.class),
                null, analyticsManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, analyticsManagerBinding), analyticsManagerOptions);
        RepositoryProviders vendingManagerProvider = new RepositoryProviders(1);
        // The type bound under the vendingManager locals is BillingManager. It and the
        // BillingRepository entry further down are separate keys with separate providers.
        InstanceFactory vendingManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BillingManager.class),
                null, vendingManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, vendingManagerBinding), null);
        RepositoryProviders launcherAppsManagerProvider = new RepositoryProviders(2);
        InstanceFactory launcherAppsManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(LauncherAppsManager.class),
                null, launcherAppsManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, launcherAppsManagerBinding), null);
        RepositoryProviders settingsMutationsProvider = new RepositoryProviders(3);
        InstanceFactory settingsMutationsBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SettingsMutations.class),
                null, settingsMutationsProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, settingsMutationsBinding), null);
        ComponentProviders launcherWallpaperManagerProvider = new ComponentProviders(8);
        // WallpaperStorage is the type bound here, under the launcherWallpaperManager locals;
        // requests must name WallpaperStorage.
        InstanceFactory launcherWallpaperManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperStorage.class),
                null, launcherWallpaperManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, launcherWallpaperManagerBinding), null);
        ComponentProviders appContextHolderProvider = new ComponentProviders(9);
        InstanceFactory appContextHolderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(AppContextHolder.class),
                null, appContextHolderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, appContextHolderBinding), null);
        SecondaryBindOptions jobManagerOptions = new SecondaryBindOptions(11);
        SingletonProviders jobManagerProvider = new SingletonProviders(14);
        InstanceFactory jobManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(JobManager.class),
                null, jobManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, jobManagerBinding), jobManagerOptions);
        SecondaryBindOptions mainRepositoryOptions = new SecondaryBindOptions(16);
        SingletonProviders mainRepositoryProvider = new SingletonProviders(15);
        // PreferenceStore is the type bound under the mainRepository locals, so code that fetches
        // this binding must ask for PreferenceStore.
        InstanceFactory mainRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(PreferenceStore.class),
                null, mainRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, mainRepositoryBinding), mainRepositoryOptions);
        ComponentProviders imageManagerProvider = new ComponentProviders(10);
        // IconStore is the type bound under the imageManager locals, with ComponentProviders 10
        // and no options.
        InstanceFactory imageManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(IconStore.class),
                null, imageManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, imageManagerBinding), null);
        // The flag decides whether the search plugin is registered directly or through the registrar.
        if (RuntimeFlags.isEnabled) {
            // RuntimeFlags.isEnabled is read each time registerAll runs; for the static registry
            // that happens once, during class initialisation, so a later change to the flag does
            // not alter it. When the flag is true, SearchProvider is bound directly with
            // FactoryProviders 29 and gets no registerDefinition call. Either way exactly one
            // SearchProvider definition is added.
            FactoryProviders searchPluginProvider = new FactoryProviders(29);
            BeanDefinition searchPluginDefinition = Binding2.of(ClassRef.of(SearchProvider.class), null,
                    searchPluginProvider, 1);
            registry.indexPrimaryType(new SingleInstanceFactory(searchPluginDefinition));
        } else {
            ComponentProviders searchPluginProvider = new ComponentProviders(11);
            // Only this branch runs createBinding and registerDefinition for SearchProvider, with
            // null options and ComponentProviders 11.
            InstanceFactory searchPluginBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SearchProvider.class),
                    null, searchPluginProvider, 1), registry);
            ContextKeys.registerDefinition(new KoinDefinition(registry, searchPluginBinding), null);
        }
        // SearchBackend is bound after the branch, whatever the flag holds, with
        // ComponentProviders 12. The count then continues without reusing 11.
        ComponentProviders searchEntryPointProvider = new ComponentProviders(12);
        InstanceFactory searchEntryPointBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SearchBackend.class),
                null, searchEntryPointProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, searchEntryPointBinding), null);
        SecondaryBindOptions dynamicFeatureInstallerOptions = new SecondaryBindOptions(17);
        SingletonProviders dynamicFeatureInstallerProvider = new SingletonProviders(16);
        InstanceFactory dynamicFeatureInstallerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(DynamicFeatureInstaller.class),
                null, dynamicFeatureInstallerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, dynamicFeatureInstallerBinding), dynamicFeatureInstallerOptions);
        SecondaryBindOptions homeRepositoryOptions = new SecondaryBindOptions(18);
        SingletonProviders homeRepositoryProvider = new SingletonProviders(17);
        InstanceFactory homeRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(HomeRepository.class),
                null, homeRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, homeRepositoryBinding), homeRepositoryOptions);
        ExtraBindOptions appThemeProviderOptions = new ExtraBindOptions(22);
        SingletonProviders appThemeProviderProvider = new SingletonProviders(18);
        // ThemeManager2 is the bound type under the appThemeProvider locals, paired with
        // ExtraBindOptions 22, the lowest ExtraBindOptions value.
        InstanceFactory appThemeProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeManager2.class),
                null, appThemeProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, appThemeProviderBinding), appThemeProviderOptions);
        ExtraBindOptions updateHandlerOptions = new ExtraBindOptions(23);
        SingletonProviders updateHandlerProvider = new SingletonProviders(19);
        // UpdateNoticeHandler is the type bound under the updateHandler locals, with
        // ExtraBindOptions 23 and SingletonProviders 19.
        InstanceFactory updateHandlerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(UpdateNoticeHandler.class),
                null, updateHandlerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, updateHandlerBinding), updateHandlerOptions);
        ComponentProviders backupInfoManagerProvider = new ComponentProviders(13);
        InstanceFactory backupInfoManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BackupInfoManager.class),
                null, backupInfoManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, backupInfoManagerBinding), null);
        ComponentProviders wearOsManagerProvider = new ComponentProviders(14);
        InstanceFactory wearOsManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WearOsManager.class),
                null, wearOsManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, wearOsManagerBinding), null);
        ExtraBindOptions systemActionsOptions = new ExtraBindOptions(25);
        SingletonProviders systemActionsProvider = new SingletonProviders(20);
        InstanceFactory systemActionsBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SystemActions.class),
                null, systemActionsProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, systemActionsBinding), systemActionsOptions);
        ExtraBindOptions homeScreenControllerOptions = new ExtraBindOptions(26);
        SingletonProviders homeScreenControllerProvider = new SingletonProviders(22);
        // HomeScreenController is bound with SingletonProviders 22. Near the end, the
        // ScreenController entry asks the container for HomeScreenController, so a
        // ScreenController request resolves through this key.
        InstanceFactory homeScreenControllerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(HomeScreenController.class),
                null, homeScreenControllerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, homeScreenControllerBinding), homeScreenControllerOptions);
        ExtraBindOptions widgetViewFactoryOptions = new ExtraBindOptions(27);
        SingletonProviders widgetViewFactoryProvider = new SingletonProviders(23);
        InstanceFactory widgetViewFactoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WidgetViewFactory.class),
                null, widgetViewFactoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, widgetViewFactoryBinding), widgetViewFactoryOptions);
        FactoryProviders multiSelectionControllerProvider = new FactoryProviders(19);
        BeanDefinition multiSelectionControllerDefinition = Binding2.of(ClassRef.of(MultiSelectionController.class), null, multiSelectionControllerProvider, 1);
        // MultiSelectionController is a direct entry placed among registrar entries. It takes
        // FactoryProviders 19, the lowest FactoryProviders value here, and has neither options nor
        // a registerDefinition step.
        registry.indexPrimaryType(new SingleInstanceFactory(multiSelectionControllerDefinition));
        ExtraBindOptions dragHandlerOptions = new ExtraBindOptions(28);
        SingletonProviders dragHandlerProvider = new SingletonProviders(24);
        InstanceFactory dragHandlerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(DragHandler.class),
                null, dragHandlerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, dragHandlerBinding), dragHandlerOptions);
        ExtraBindOptions launchHandlerOptions = new ExtraBindOptions(29);
        SingletonProviders launchHandlerProvider = new SingletonProviders(25);
        InstanceFactory launchHandlerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(LaunchHandler.class),
                null, launchHandlerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, launchHandlerBinding), launchHandlerOptions);
        BindOptions fragmentActionHandlerOptions = new BindOptions(0);
        SingletonProviders fragmentActionHandlerProvider = new SingletonProviders(26);
        InstanceFactory fragmentActionHandlerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(FragmentActionHandler.class),
                null, fragmentActionHandlerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, fragmentActionHandlerBinding), fragmentActionHandlerOptions);
        BindOptions preferenceKeysOptions = new BindOptions(2);
        SingletonProviders preferenceKeysProvider = new SingletonProviders(27);
        InstanceFactory preferenceKeysBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(PreferenceKeys.class),
                null, preferenceKeysProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, preferenceKeysBinding), preferenceKeysOptions);
        ComponentProviders pluginPreferencesProvider = new ComponentProviders(15);
        InstanceFactory pluginPreferencesBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(PluginPreferences.class),
                null, pluginPreferencesProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, pluginPreferencesBinding), null);
        ComponentProviders activityLaunchCoordinatorProvider = new ComponentProviders(16);
        InstanceFactory activityLaunchCoordinatorBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ActivityLaunchCoordinator.class),
                null, activityLaunchCoordinatorProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, activityLaunchCoordinatorBinding), null);
        BindOptions textFormatterOptions = new BindOptions(3);
        SingletonProviders textFormatterProvider = new SingletonProviders(28);
        InstanceFactory textFormatterBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(dralalio.launcher.text.TextFormatter.class),
                null, textFormatterProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, textFormatterBinding), textFormatterOptions);
        ComponentProviders fontManagerProvider = new ComponentProviders(17);
        InstanceFactory fontManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(dralalio.launcher.text.FontManager.class),
                null, fontManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, fontManagerBinding), null);
        BindOptions remoteFeatureManagerOptions = new BindOptions(4);
        SingletonProviders remoteFeatureManagerProvider = new SingletonProviders(29);
        InstanceFactory remoteFeatureManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(RemoteFeatureManager.class),
                null, remoteFeatureManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, remoteFeatureManagerBinding), remoteFeatureManagerOptions);
        ComponentProviders stagingActivityManagerProvider = new ComponentProviders(19);
        InstanceFactory stagingActivityManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(StagingActivityManager.class),
                null, stagingActivityManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, stagingActivityManagerBinding), null);
        ComponentProviders notificationRepositoryProvider = new ComponentProviders(20);
        InstanceFactory notificationRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(NotificationRepository.class),
                null, notificationRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, notificationRepositoryBinding), null);
        ComponentProviders badgeManagerProvider = new ComponentProviders(21);
        InstanceFactory badgeManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BadgeManager.class),
                null, badgeManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, badgeManagerBinding), null);
        BindOptions iconPackManagerOptions = new BindOptions(6);
        ServiceProviders iconPackManagerProvider = new ServiceProviders(0);
        InstanceFactory iconPackManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(IconPackManager.class),
                null, iconPackManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, iconPackManagerBinding), iconPackManagerOptions);
        BindOptions themeEngineOptions = new BindOptions(7);
        ServiceProviders themeEngineProvider = new ServiceProviders(1);
        InstanceFactory themeEngineBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(dralalio.launcher.theming.ThemeEngine.class),
                null, themeEngineProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, themeEngineBinding), themeEngineOptions);
        BindOptions shortcutRepositoryOptions = new BindOptions(8);
        ServiceProviders shortcutRepositoryProvider = new ServiceProviders(3);
        InstanceFactory shortcutRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ShortcutRepository.class),
                null, shortcutRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, shortcutRepositoryBinding), shortcutRepositoryOptions);
        ComponentProviders widgetHostManagerProvider = new ComponentProviders(22);
        InstanceFactory widgetHostManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WidgetHostManager.class),
                null, widgetHostManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, widgetHostManagerBinding), null);
        BindOptions contactsRepositoryOptions = new BindOptions(9);
        ServiceProviders contactsRepositoryProvider = new ServiceProviders(4);
        InstanceFactory contactsRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ContactsRepository.class),
                null, contactsRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, contactsRepositoryBinding), contactsRepositoryOptions);
        BindOptions calendarRepositoryOptions = new BindOptions(10);
        ServiceProviders calendarRepositoryProvider = new ServiceProviders(5);
        InstanceFactory calendarRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(CalendarRepository.class),
                null, calendarRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, calendarRepositoryBinding), calendarRepositoryOptions);
        BindOptions weatherProviderOptions = new BindOptions(11);
        ServiceProviders weatherProviderProvider = new ServiceProviders(6);
        InstanceFactory weatherProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WeatherProvider.class),
                null, weatherProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, weatherProviderBinding), weatherProviderOptions);
        BindOptions mediaSessionManagerOptions = new BindOptions(12);
        ServiceProviders mediaSessionManagerProvider = new ServiceProviders(7);
        // The platform's own MediaSessionManager class is the key here. A request for
        // android.media.session.MediaSessionManager is answered through this registrar entry with
        // ServiceProviders 7.
        InstanceFactory mediaSessionManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(android.media.session.MediaSessionManager.class),
                null, mediaSessionManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, mediaSessionManagerBinding), mediaSessionManagerOptions);
        ComponentProviders permissionManagerProvider = new ComponentProviders(23);
        InstanceFactory permissionManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(PermissionManager.class),
                null, permissionManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, permissionManagerBinding), null);
        ComponentProviders defaultLauncherCheckerProvider = new ComponentProviders(24);
        InstanceFactory defaultLauncherCheckerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(DefaultLauncherChecker.class),
                null, defaultLauncherCheckerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, defaultLauncherCheckerBinding), null);
        ComponentProviders hapticFeedbackHelperProvider = new ComponentProviders(25);
        InstanceFactory hapticFeedbackHelperBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(HapticFeedbackHelper.class),
                null, hapticFeedbackHelperProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, hapticFeedbackHelperBinding), null);
        ComponentProviders gestureControllerProvider = new ComponentProviders(26);
        InstanceFactory gestureControllerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(GestureController.class),
                null, gestureControllerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, gestureControllerBinding), null);
        ComponentProviders searchHistoryRepositoryProvider = new ComponentProviders(27);
        InstanceFactory searchHistoryRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SearchHistoryRepository.class),
                null, searchHistoryRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, searchHistoryRepositoryBinding), null);
        BindOptions webSearchProviderOptions = new BindOptions(13);
        ServiceProviders webSearchProviderProvider = new ServiceProviders(8);
        InstanceFactory webSearchProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WebSearchProvider.class),
                null, webSearchProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, webSearchProviderBinding), webSearchProviderOptions);
        BindOptions appUsageTrackerOptions = new BindOptions(14);
        ServiceProviders appUsageTrackerProvider = new ServiceProviders(9);
        // UsageMonitor is the type bound under the appUsageTracker locals. The class given to
        // ClassRef.of, not the local name, decides which request matches.
        InstanceFactory appUsageTrackerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(UsageMonitor.class),
                null, appUsageTrackerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, appUsageTrackerBinding), appUsageTrackerOptions);
        BindOptions appCategoryRepositoryOptions = new BindOptions(15);
        ServiceProviders appCategoryRepositoryProvider = new ServiceProviders(10);
        // The class given to ClassRef.of here is the concrete AppCategorizerImpl, written with its
        // full package path.
        InstanceFactory appCategoryRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(dralalio.launcher.categorization.AppCategorizerImpl.class),
                null, appCategoryRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, appCategoryRepositoryBinding), appCategoryRepositoryOptions);
        BindOptions folderRepositoryOptions = new BindOptions(17);
        ServiceProviders folderRepositoryProvider = new ServiceProviders(11);
        InstanceFactory folderRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(FolderRepository.class),
                null, folderRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, folderRepositoryBinding), folderRepositoryOptions);
        BindOptions hiddenAppsRepositoryOptions = new BindOptions(18);
        ServiceProviders hiddenAppsRepositoryProvider = new ServiceProviders(12);
        InstanceFactory hiddenAppsRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(HiddenAppsRepository.class),
                null, hiddenAppsRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, hiddenAppsRepositoryBinding), hiddenAppsRepositoryOptions);
        BindOptions workProfileManagerOptions = new BindOptions(19);
        ServiceProviders workProfileManagerProvider = new ServiceProviders(14);
        InstanceFactory workProfileManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WorkProfileManager.class),
                null, workProfileManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, workProfileManagerBinding), workProfileManagerOptions);
        ComponentProviders packageChangeMonitorProvider = new ComponentProviders(28);
        InstanceFactory packageChangeMonitorBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(PackageChangeMonitor.class),
                null, packageChangeMonitorProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, packageChangeMonitorBinding), null);
        BindOptions iconCacheOptions = new BindOptions(20);
        ServiceProviders iconCacheProvider = new ServiceProviders(15);
        InstanceFactory iconCacheBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(IconCache.class),
                null, iconCacheProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, iconCacheBinding), iconCacheOptions);
        ManagerProviders clockFormatterProvider = new ManagerProviders(0);
        InstanceFactory clockFormatterBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ClockFormatter.class),
                null, clockFormatterProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, clockFormatterBinding), null);
        ManagerProviders dateFormatterProvider = new ManagerProviders(1);
        InstanceFactory dateFormatterBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(DateFormatter.class),
                null, dateFormatterProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, dateFormatterBinding), null);
        // IntentFactory and DialogFactory below are direct entries with FactoryProviders indices
        // 21 and 22. They sit between registrar entries without an options or registerDefinition step
        // of their own.
        FactoryProviders intentFactoryProvider = new FactoryProviders(21);
        // IntentFactory takes FactoryProviders 21, DialogFactory 22 and FirebaseMessaging 23
        // further down. Values 24 to 28 are used only after the included modules are added.
        BeanDefinition intentFactoryDefinition = Binding2.of(ClassRef.of(IntentFactory.class), null,
                intentFactoryProvider, 1);
        registry.indexPrimaryType(new SingleInstanceFactory(intentFactoryDefinition));
        BindOptions alarmRepositoryOptions = new BindOptions(22);
        ServiceProviders alarmRepositoryProvider = new ServiceProviders(16);
        // AlarmClockTracker is the type bound under the alarmRepository locals, with BindOptions
        // 22 and ServiceProviders 16.
        InstanceFactory alarmRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(AlarmClockTracker.class),
                null, alarmRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, alarmRepositoryBinding), alarmRepositoryOptions);
        FactoryProviders dialogFactoryProvider = new FactoryProviders(22);
        BeanDefinition dialogFactoryDefinition = Binding2.of(ClassRef.of(DialogFactory.class), null,
                dialogFactoryProvider, 1);
        registry.indexPrimaryType(new SingleInstanceFactory(dialogFactoryDefinition));
        ManagerProviders toastNotifierProvider = new ManagerProviders(2);
        InstanceFactory toastNotifierBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ToastNotifier.class),
                null, toastNotifierProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, toastNotifierBinding), null);
        BindOptions musicControlsManagerOptions = new BindOptions(23);
        ServiceProviders musicControlsManagerProvider = new ServiceProviders(17);
        InstanceFactory musicControlsManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(MusicControlsManager.class),
                null, musicControlsManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, musicControlsManagerBinding), musicControlsManagerOptions);
        BindOptions batteryStatusProviderOptions = new BindOptions(24);
        ServiceProviders batteryStatusProviderProvider = new ServiceProviders(18);
        InstanceFactory batteryStatusProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BatteryStatusProvider.class),
                null, batteryStatusProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, batteryStatusProviderBinding), batteryStatusProviderOptions);
        ManagerProviders screenLockHelperProvider = new ManagerProviders(3);
        InstanceFactory screenLockHelperBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ScreenLockHelper.class),
                null, screenLockHelperProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, screenLockHelperBinding), null);
        ManagerProviders statusBarControllerProvider = new ManagerProviders(4);
        InstanceFactory statusBarControllerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(StatusBarController.class),
                null, statusBarControllerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, statusBarControllerBinding), null);
        BindOptions notificationListenerBridgeOptions = new BindOptions(25);
        ServiceProviders notificationListenerBridgeProvider = new ServiceProviders(19);
        InstanceFactory notificationListenerBridgeBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(NotificationListenerBridge.class),
                null, notificationListenerBridgeProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, notificationListenerBridgeBinding), notificationListenerBridgeOptions);
        ManagerProviders appLabelResolverProvider = new ManagerProviders(5);
        InstanceFactory appLabelResolverBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(AppLabelResolver.class),
                null, appLabelResolverProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, appLabelResolverBinding), null);
        ManagerProviders alphabetIndexerProvider = new ManagerProviders(6);
        InstanceFactory alphabetIndexerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(AlphabetIndexer.class),
                null, alphabetIndexerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, alphabetIndexerBinding), null);
        BindOptions pinnedAppsRepositoryOptions = new BindOptions(27);
        ServiceProviders pinnedAppsRepositoryProvider = new ServiceProviders(20);
        // DockManager is the type bound under the pinnedAppsRepository locals. It is a separate
        // key from DockApp, which was bound directly near the top with FactoryProviders 20.
        InstanceFactory pinnedAppsRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(DockManager.class),
                null, pinnedAppsRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, pinnedAppsRepositoryBinding), pinnedAppsRepositoryOptions);
        BindOptions recentAppsRepositoryOptions = new BindOptions(28);
        ServiceProviders recentAppsRepositoryProvider = new ServiceProviders(21);
        InstanceFactory recentAppsRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(RecentsStore.class),
                null, recentAppsRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, recentAppsRepositoryBinding), recentAppsRepositoryOptions);
        BindOptions subscriptionManagerOptions = new BindOptions(29);
        ServiceProviders subscriptionManagerProvider = new ServiceProviders(22);
        InstanceFactory subscriptionManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SubscriptionManager.class),
                null, subscriptionManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, subscriptionManagerBinding), subscriptionManagerOptions);
        // BillingRepository takes SecondaryBindOptions 0. Further down, SecondaryBindOptions 2 to
        // 6 follow in source order; 1 was taken earlier by AnalyticsManager.
        SecondaryBindOptions billingRepositoryOptions = new SecondaryBindOptions(0);
        ServiceProviders billingRepositoryProvider = new ServiceProviders(23);
        InstanceFactory billingRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BillingRepository.class),
                null, billingRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, billingRepositoryBinding), billingRepositoryOptions);
        ManagerProviders priceFormatterProvider = new ManagerProviders(7);
        InstanceFactory priceFormatterBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(PriceFormatter.class),
                null, priceFormatterProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, priceFormatterBinding), null);
        ManagerProviders trialStatusCheckerProvider = new ManagerProviders(8);
        InstanceFactory trialStatusCheckerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(TrialStatusChecker.class),
                null, trialStatusCheckerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, trialStatusCheckerBinding), null);
        SecondaryBindOptions onboardingRepositoryOptions = new SecondaryBindOptions(2);
        ServiceProviders onboardingRepositoryProvider = new ServiceProviders(25);
        // OnboardingManager is the type bound under the onboardingRepository locals, with
        // SecondaryBindOptions 2 and ServiceProviders 25.
        InstanceFactory onboardingRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(OnboardingManager.class),
                null, onboardingRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, onboardingRepositoryBinding), onboardingRepositoryOptions);
        SecondaryBindOptions tipsRepositoryOptions = new SecondaryBindOptions(3);
        ServiceProviders tipsRepositoryProvider = new ServiceProviders(26);
        InstanceFactory tipsRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(TipsRepository.class),
                null, tipsRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, tipsRepositoryBinding), tipsRepositoryOptions);
        SecondaryBindOptions changelogRepositoryOptions = new SecondaryBindOptions(4);
        ServiceProviders changelogRepositoryProvider = new ServiceProviders(27);
        InstanceFactory changelogRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ChangelogRepository.class),
                null, changelogRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, changelogRepositoryBinding), changelogRepositoryOptions);
        ManagerProviders colorExtractorProvider = new ManagerProviders(9);
        InstanceFactory colorExtractorBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ColorExtractor.class),
                null, colorExtractorProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, colorExtractorBinding), null);
        ManagerProviders blurRendererProvider = new ManagerProviders(11);
        InstanceFactory blurRendererBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BlurRenderer.class),
                null, blurRendererProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, blurRendererBinding), null);
        ManagerProviders animationControllerProvider = new ManagerProviders(12);
        InstanceFactory animationControllerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(AnimationController.class),
                null, animationControllerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, animationControllerBinding), null);
        ManagerProviders scrollControllerProvider = new ManagerProviders(13);
        InstanceFactory scrollControllerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ScrollController.class),
                null, scrollControllerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, scrollControllerBinding), null);
        ManagerProviders keyboardControllerProvider = new ManagerProviders(14);
        InstanceFactory keyboardControllerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(KeyboardController.class),
                null, keyboardControllerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, keyboardControllerBinding), null);
        ManagerProviders accessibilityBridgeProvider = new ManagerProviders(15);
        InstanceFactory accessibilityBridgeBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(AccessibilityBridge.class),
                null, accessibilityBridgeProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, accessibilityBridgeBinding), null);
        ManagerProviders deviceInfoProviderProvider = new ManagerProviders(16);
        InstanceFactory deviceInfoProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(DeviceInfoProvider.class),
                null, deviceInfoProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, deviceInfoProviderBinding), null);
        ManagerProviders displayMetricsProviderProvider = new ManagerProviders(17);
        InstanceFactory displayMetricsProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(DisplayMetricsProvider.class),
                null, displayMetricsProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, displayMetricsProviderBinding), null);
        SecondaryBindOptions pushTokenRepositoryOptions = new SecondaryBindOptions(5);
        ServiceProviders pushTokenRepositoryProvider = new ServiceProviders(28);
        InstanceFactory pushTokenRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(PushTokenRepository.class),
                null, pushTokenRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, pushTokenRepositoryBinding), pushTokenRepositoryOptions);
        FactoryProviders firebaseMessagingProvider = new FactoryProviders(23);
        // FirebaseMessaging comes from the Firebase library imported above. It is bound directly
        // with FactoryProviders 23, so its value comes from that provider object rather than from
        // a registrar entry.
        BeanDefinition firebaseMessagingDefinition = Binding2.of(ClassRef.of(FirebaseMessaging.class), null, firebaseMessagingProvider, 1);
        registry.indexPrimaryType(new SingleInstanceFactory(firebaseMessagingDefinition));
        SecondaryBindOptions remoteMessageHandlerOptions = new SecondaryBindOptions(6);
        ServiceProviders remoteMessageHandlerProvider = new ServiceProviders(29);
        InstanceFactory remoteMessageHandlerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(RemoteMessageHandler.class),
                null, remoteMessageHandlerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, remoteMessageHandlerBinding), remoteMessageHandlerOptions);
        SecondaryBindOptions crashReporterOptions = new SecondaryBindOptions(8);
        // CrashReporter and LogRepository take ComponentProviders 0 and 1, late in the method.
        // Their SecondaryBindOptions values are 8 and 9.
        ComponentProviders crashReporterProvider = new ComponentProviders(0);
        InstanceFactory crashReporterBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(CrashReporter.class),
                null, crashReporterProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, crashReporterBinding), crashReporterOptions);
        SecondaryBindOptions logRepositoryOptions = new SecondaryBindOptions(9);
        ComponentProviders logRepositoryProvider = new ComponentProviders(1);
        InstanceFactory logRepositoryBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(LogRepository.class),
                null, logRepositoryProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, logRepositoryBinding), logRepositoryOptions);
        ManagerProviders feedbackSenderProvider = new ManagerProviders(18);
        InstanceFactory feedbackSenderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(FeedbackSender.class),
                null, feedbackSenderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, feedbackSenderBinding), null);
        ManagerProviders shareHelperProvider = new ManagerProviders(19);
        InstanceFactory shareHelperBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ShareHelper.class),
                null, shareHelperProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, shareHelperBinding), null);
        ManagerProviders clipboardHelperProvider = new ManagerProviders(20);
        InstanceFactory clipboardHelperBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ClipboardHelper.class),
                null, clipboardHelperProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, clipboardHelperBinding), null);
        ManagerProviders networkStateMonitorProvider = new ManagerProviders(22);
        InstanceFactory networkStateMonitorBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(NetworkStateMonitor.class),
                null, networkStateMonitorProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, networkStateMonitorBinding), null);
        ManagerProviders locationProviderProvider = new ManagerProviders(23);
        InstanceFactory locationProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(LocationProvider.class),
                null, locationProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, locationProviderBinding), null);
        ManagerProviders timeZoneProviderProvider = new ManagerProviders(24);
        // TimeZoneSource is the type bound under the timeZoneProvider locals; requests must name
        // TimeZoneSource.
        InstanceFactory timeZoneProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(TimeZoneSource.class),
                null, timeZoneProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, timeZoneProviderBinding), null);
        ManagerProviders localeProviderProvider = new ManagerProviders(25);
        InstanceFactory localeProviderBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(LocaleProvider.class),
                null, localeProviderProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, localeProviderBinding), null);
        // Each module() call below runs here, during class initialisation, so any work it does
        // happens at this point in registerAll. Each line hands CollectionUtils.addAll a
        // one-element array for the same includes list, in this order: ActivityModule,
        // WidgetModule, NotificationModule, ThemeModule, SecretCommandModule, HomeModule,
        // ServiceModule. Swapping these lines changes that order.
        CollectionUtils.addAll(includes,
                new Module[]{ActivityModule.module()});
        CollectionUtils.addAll(includes,
                new Module[]{WidgetModule.module()});
        CollectionUtils.addAll(includes,
                new Module[]{NotificationModule.module()});
        CollectionUtils.addAll(includes,
                new Module[]{ThemeModule.module()});
        CollectionUtils.addAll(includes,
                new Module[]{SecretCommandModule.module()});
        CollectionUtils.addAll(includes,
                new Module[]{HomeModule.module()});
        // ServiceModule is written with its package inline because this file has no import for it.
        // It is the last module handed to the includes list.
        CollectionUtils.addAll(includes,
                new Module[]{b.ServiceModule.module()});
        // BackupManager and the bindings after it are registered once the four modules are already
        // in the includes list. Their registerDefinition calls run with those modules present, unlike
        // the earlier entries.
        SecondaryBindOptions backupManagerOptions = new SecondaryBindOptions(10);
        ComponentProviders backupManagerProvider = new ComponentProviders(2);
        // BackupManager takes ComponentProviders 2 and SecondaryBindOptions 10, the one
        // SecondaryBindOptions value between 0 and 18 still unused at this point.
        InstanceFactory backupManagerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BackupManager.class),
                null, backupManagerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, backupManagerBinding), backupManagerOptions);
        ManagerProviders backupSerializerProvider = new ManagerProviders(26);
        InstanceFactory backupSerializerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(BackupSerializer.class),
                null, backupSerializerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, backupSerializerBinding), null);
        ManagerProviders restoreHandlerProvider = new ManagerProviders(27);
        InstanceFactory restoreHandlerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(RestoreHandler.class),
                null, restoreHandlerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, restoreHandlerBinding), null);
        // FileExporter and FileImporter, then WorkScheduler, SyncScheduler and
        // CleanupWorkerFactory, take FactoryProviders 24 to 28 in source order, all as direct
        // entries.
        FactoryProviders fileExporterProvider = new FactoryProviders(24);
        BeanDefinition fileExporterDefinition = Binding2.of(ClassRef.of(FileExporter.class), null, fileExporterProvider, 1);
        registry.indexPrimaryType(new SingleInstanceFactory(fileExporterDefinition));
        FactoryProviders fileImporterProvider = new FactoryProviders(25);
        BeanDefinition fileImporterDefinition = Binding2.of(ClassRef.of(FileImporter.class), null, fileImporterProvider, 1);
        registry.indexPrimaryType(new SingleInstanceFactory(fileImporterDefinition));
        ManagerProviders migrationRunnerProvider = new ManagerProviders(28);
        // MigrationRunner, with ManagerProviders 28, is the last entry in the method to go through
        // createBinding and registerDefinition. Everything after it is indexed directly.
        InstanceFactory migrationRunnerBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(MigrationRunner.class),
                null, migrationRunnerProvider, 1), registry);
        ContextKeys.registerDefinition(new KoinDefinition(registry, migrationRunnerBinding), null);
        FactoryProviders workSchedulerProvider = new FactoryProviders(26);
        BeanDefinition workSchedulerDefinition = Binding2.of(ClassRef.of(WorkScheduler.class), null, workSchedulerProvider,
                1);
        registry.indexPrimaryType(new SingleInstanceFactory(workSchedulerDefinition));
        FactoryProviders syncWorkerFactoryProvider = new FactoryProviders(27);
        // SyncScheduler is the type bound under the syncWorkerFactory locals, with
        // FactoryProviders 27.
        BeanDefinition syncWorkerFactoryDefinition = Binding2.of(ClassRef.of(SyncScheduler.class),
                null, syncWorkerFactoryProvider, 1);
        registry.indexPrimaryType(new SingleInstanceFactory(syncWorkerFactoryDefinition));
        FactoryProviders cleanupWorkerFactoryProvider = new FactoryProviders(28);
        BeanDefinition cleanupWorkerFactoryDefinition = Binding2.of(ClassRef.of(CleanupWorkerFactory.class), null, cleanupWorkerFactoryProvider,
                1);
        registry.indexPrimaryType(new SingleInstanceFactory(cleanupWorkerFactoryDefinition));
        // The task scheduler and the launcher's widget host are single instances of their own.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(TaskScheduler.class), null,
                (scope, params) -> TaskScheduler.instance(), 1)));
        // This lambda runs when WidgetHost is first requested, not here, so Context only has to be
        // resolvable by then. It passes the resolved Context and the constant 1024 to the
        // constructor. The TaskScheduler entry just above builds nothing; it returns whatever
        // TaskScheduler.instance() gives.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(WidgetHost.class), null,
                (scope, params) -> new WidgetHost((android.content.Context) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(android.content.Context.class), null, null), 1024), 1)));
        // The icon pack reader and the store that redraws icons after a pack change.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(ColorSource.class), null,
                (scope, params) -> new ColorSource(((android.content.Context) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(android.content.Context.class), null, null)).getPackageManager()), 1)));
        // ColorStore takes its ColorSource from the container rather than building one, so both
        // keys share the single ColorSource. The ColorSource entry above reads the Context's
        // PackageManager when ColorSource is first requested.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(ColorStore.class), null,
                (scope, params) -> new ColorStore((ColorSource) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(ColorSource.class), null, null)), 1)));
        // The theme pipeline's wallpaper keeper, wallpaper cache, catalog and share counts.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(WallpaperPersister.class), null,
                (scope, params) -> new WallpaperPersistence((android.content.Context) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(android.content.Context.class), null, null), null), 1)));
        // The entry above is keyed on WallpaperPersister but builds a WallpaperPersistence from
        // the Context and a null second argument, so callers fetch it as WallpaperPersister.
        // WallpaperDecoder resolves ThemeSource on its own first request.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(WallpaperDecoder.class), null,
                (scope, params) -> new WallpaperDecoder((ThemeSource) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(ThemeSource.class), null, null)), 1)));
        // This SharedPreferences lookup uses ClassRef.keyOf, as do AssistantPreferences and
        // settingsCoordinator. The ConsentState lookup uses ClassRef.of instead. When adding a
        // lookup, keep the form its neighbours use for the same type.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(WallpaperCache.class), null,
                (scope, params) -> new WallpaperCache((android.content.SharedPreferences) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.keyOf(android.content.SharedPreferences.class), null, null)), 1)));
        // ThemeCatalog and ShareTracker below need nothing from the container. Each is built with
        // a no-argument constructor on its first request.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(ThemeCatalog.class), null,
                (scope, params) -> new ThemeCatalog(), 1)));
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(ShareTracker.class), null,
                (scope, params) -> new ShareTracker(), 1)));
        // Types that the factories fetch and no module bound: the app-wide coroutine scope under its
        // two role names, the consent answer, the constants holder, the fonts folder, the icon
        // assistant's settings, the analytics log and the settings screens' dependencies.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(LauncherScope.class), null,
                (scope, params) -> ((org.koin.core.scope.Scope) scope).get(ClassRef.of(ApplicationScope.class), null, null), 1)));
        // BackgroundScope, like LauncherScope above, returns whatever the container gives for
        // ApplicationScope. If ApplicationScope is itself a single, the three keys reach one
        // object. Each alias is its own SingleInstanceFactory and keeps the value it first
        // received.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(BackgroundScope.class), null,
                (scope, params) -> ((org.koin.core.scope.Scope) scope).get(ClassRef.of(ApplicationScope.class), null, null), 1)));
        // ConsentStateImpl gets the SharedPreferences found through ClassRef.of and passes it on
        // without a cast, unlike the keyOf lookups nearby.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(ConsentState.class), null,
                (scope, params) -> new ConsentStateImpl(((org.koin.core.scope.Scope) scope).get(ClassRef.of(android.content.SharedPreferences.class), null, null)), 1)));
        // An anonymous subclass with an empty body compiles only while ConstantsHolder has nothing
        // abstract left to implement and a reachable no-argument constructor. Adding an abstract
        // method there breaks this line, and the same holds for Repository, Workspace and
        // FeedSource below.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(ConstantsHolder.class), null,
                (scope, params) -> new ConstantsHolder() {
                }, 1)));
        // FontDirectory takes only the Context, fetched at its first request.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(FontDirectory.class), null,
                (scope, params) -> new FontDirectory((android.content.Context) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(android.content.Context.class), null, null)), 1)));
        // AssistantPreferences uses the same ClassRef.keyOf SharedPreferences lookup as
        // WallpaperCache. When that binding is a single, both receive one instance.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(AssistantPreferences.class), null,
                (scope, params) -> new AssistantPreferences((android.content.SharedPreferences) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.keyOf(android.content.SharedPreferences.class), null, null)), 1)));
        // AnalyticsLogger is built with no arguments. It is a separate key from the
        // AnalyticsManager registrar entry bound earlier.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(AnalyticsLogger.class), null,
                (scope, params) -> new AnalyticsLogger(), 1)));
        // The data sync service, which is also the icon theme observer's external configuration source.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(SyncServiceImpl.class), null,
                (scope, params) -> new SyncServiceImpl(), 1)));
        // SyncService, and PaletteSource below, both return the SyncServiceImpl single bound just
        // above, so all three keys reach one object. Whichever of them is requested first causes
        // SyncServiceImpl to be created. Removing the SyncServiceImpl entry would make both
        // aliases fail on their first request.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(SyncService.class), null,
                (scope, params) -> ((org.koin.core.scope.Scope) scope).get(ClassRef.of(SyncServiceImpl.class), null, null), 1)));
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(PaletteSource.class), null,
                (scope, params) -> ((org.koin.core.scope.Scope) scope).get(ClassRef.of(SyncServiceImpl.class), null, null), 1)));
        // The settings screens' launchable-apps reader, secure-settings reader, and the roles that
        // declare no members and have no class of their own yet (launcher data store, workspace,
        // settings feed, list items' scope): plain implementations.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(AppSource.class), null,
                (scope, params) -> new AppSource((android.content.pm.LauncherApps) ((android.content.Context) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(android.content.Context.class), null, null)).getSystemService(android.content.Context.LAUNCHER_APPS_SERVICE)), 1)));
        // SettingsReader is built with no arguments. The AppSource entry above fetches the
        // LAUNCHER_APPS_SERVICE system service from the Context and casts it to LauncherApps on
        // its first request; settingsCoordinator fetches both.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(SettingsReader.class), null,
                (scope, params) -> new SettingsReader(), 1)));
        // settingsCoordinator requests Repository, Workspace and FeedSource one by one, so
        // removing any of these three entries makes the first SettingsCoordinator creation fail.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(Repository.class), null,
                (scope, params) -> new Repository() {
                }, 1)));
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(Workspace.class), null,
                (scope, params) -> new Workspace() {
                }, 1)));
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(FeedSource.class), null,
                (scope, params) -> new FeedSource() {
                }, 1)));
        // List items act in the notification settings (the features screen and the settings sheets
        // cast the item state to NotificationSettings, notification items to NotificationScope).
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(ItemState.class), null,
                (scope, params) -> ((org.koin.core.scope.Scope) scope).get(ClassRef.of(NotificationSettings.class), null, null), 1)));
        // The launcher apps repository's screen controller is the home screen's.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(ScreenController.class), null,
                (scope, params) -> ((org.koin.core.scope.Scope) scope).get(ClassRef.of(HomeScreenController.class), null, null), 1)));
        // The date and time formatter, injected under DateTimeFormatterKey: the clock's texts (its times follow the
        // system's 12/24-hour setting, which it observes).
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(DateTimeFormatterKey.class), null,
                (scope, params) -> new ClockTextPresenter((android.content.Context) ((org.koin.core.scope.Scope) scope).get(ClassRef.of(android.content.Context.class), null, null),
                        (ClockHost) ((org.koin.core.scope.Scope) scope).get(ClassRef.of(ClockHost.class), null, null),
                        (WallpaperLoader) ((org.koin.core.scope.Scope) scope).get(ClassRef.of(WallpaperLoader.class), null, null)), 1)));
        // The lambda casts the scope and hands it to settingsCoordinator. The entries just above
        // feed it: ItemState returns the container's NotificationSettings. DateTimeFormatterKey
        // builds a ClockTextPresenter, resolving Context, ClockHost and WallpaperLoader in that
        // order because Java evaluates arguments left to right.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(SettingsCoordinator.class), null,
                (scope, params) -> settingsCoordinator((org.koin.core.scope.Scope) scope), 1)));
        // Types that start classes fetch and nothing bound: the event hub (on the main thread), the
        // dialog context (the screen model ReportSink, which is the CollectorHost too), the icon style
        // source (the icon loader), the launcher apps service, the display density, and the database
        // module's DAOs (SchemaMigration 0 registers them; nothing ran it before).
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(EventHub.class), null,
                (scope, params) -> new EventHub(), 1)));
        // DialogContext returns the object the container holds for ReportSink, looked up through
        // ClassRef.keyOf, unchanged. The EventHub entry above is built with no arguments.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(DialogContext.class), null,
                (scope, params) -> ((org.koin.core.scope.Scope) scope).get(ClassRef.keyOf(ReportSink.class), null, null), 1)));
        // IconStyleSource is answered by the container's IconLoader2; this alias creates nothing
        // of its own.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(IconStyleSource.class), null,
                (scope, params) -> ((org.koin.core.scope.Scope) scope).get(ClassRef.of(IconLoader2.class), null, null), 1)));
        // LauncherAppsApiImpl is keyed by its concrete class and built from the Context alone.
        // Unlike AppSource, it does not fetch the LauncherApps service in its definition.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(LauncherAppsApiImpl.class), null,
                (scope, params) -> new LauncherAppsApiImpl((android.content.Context) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(android.content.Context.class), null, null)), 1)));
        // DisplayInfo is built from the Context on its first request.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.of(DisplayInfo.class), null,
                (scope, params) -> new DisplayInfo((android.content.Context) ((org.koin.core.scope.Scope) scope)
                        .get(ClassRef.of(android.content.Context.class), null, null)), 1)));
        // SchemaMigration(0) runs during class initialisation, after every definition above has
        // been indexed and before DispatchTask(17), which is invoked the same way on the next
        // line. Both receive the container directly because the static field is still null at this
        // point, and neither return value is kept.
        new SchemaMigration(0).invoke(registry);
        // The categorization module (DispatchTask 17: CategoryComponent, also found as CategoryBindingKey, which the category
        // manager fetches; ItemC, the upstream service, ...), which nothing ran either.
        new DispatchTask(17).invoke(registry);
        // The settings screens' page source and icon shape loader, with the providers
        // that the survey module (SurveyStepAction 4, which nothing runs) binds them with.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(PageSource.class), null, new SlotKey(18), 1)));
        // The PageSource entry above and this one go back to provider objects, SlotKey(18) and
        // ServiceFactory(1), instead of lambdas, and both key with ClassRef.keyOf. They are the
        // last definitions indexed, after the two invoke calls.
        registry.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(IconShapeLoader.class), null, new ServiceFactory(1), 1)));
    }

    /** The settings screens' dependencies, each fetched from the container. */
    private static SettingsCoordinator settingsCoordinator(org.koin.core.scope.Scope scope) {
        // Java evaluates these arguments left to right, so the twenty-one lookups run in the
        // listed order and a lookup that throws stops the rest before the constructor runs. Once
        // creation succeeds, the SingleInstanceFactory keeps the result. AppSource, Repository,
        // ItemState, Workspace, SettingsReader, DateTimeFormatterKey and FeedSource are bound in
        // registerAll. SharedPreferences is looked up through ClassRef.keyOf.
        return new SettingsCoordinator((HostState) scope.get(ClassRef.of(HostState.class), null, null),
                (kotlinx.coroutines.CoroutineScope) scope.get(ClassRef.of(kotlinx.coroutines.CoroutineScope.class), null, null),
                (android.content.SharedPreferences) scope.get(ClassRef.keyOf(android.content.SharedPreferences.class), null, null),
                (SettingsStore) scope.get(ClassRef.of(SettingsStore.class), null, null),
                (CollectorHost) scope.get(ClassRef.of(CollectorHost.class), null, null),
                (ProfileSource) scope.get(ClassRef.of(ProfileSource.class), null, null),
                (AppDrawer) scope.get(ClassRef.of(AppDrawer.class), null, null),
                (AppSource) scope.get(ClassRef.of(AppSource.class), null, null),
                (Repository) scope.get(ClassRef.of(Repository.class), null, null),
                (ItemState) scope.get(ClassRef.of(ItemState.class), null, null),
                (Workspace) scope.get(ClassRef.of(Workspace.class), null, null),
                (SettingsReader) scope.get(ClassRef.of(SettingsReader.class), null, null),
                (ClockHost) scope.get(ClassRef.of(ClockHost.class), null, null),
                (DateTimeFormatterKey) scope.get(ClassRef.of(DateTimeFormatterKey.class), null, null),
                (FontSource) scope.get(ClassRef.of(FontSource.class), null, null),
                (ValueSource) scope.get(ClassRef.of(ValueSource.class), null, null),
                (FeedSource) scope.get(ClassRef.of(FeedSource.class), null, null),
                (PermissionHost) scope.get(ClassRef.of(PermissionHost.class), null, null),
                (SelectionState) scope.get(ClassRef.of(SelectionState.class), null, null),
                (DispatchContext) scope.get(ClassRef.of(DispatchContext.class), null, null),
                (SupportMailComposer) scope.get(ClassRef.of(SupportMailComposer.class), null, null));
    }
}

/*
 * Builds the launcher's startup state in one constructor run against the global Koin container. It
 * first loads the save data by blocking on a coroutine and registers the result as a singleton
 * binding. It then resolves a fixed list of singletons, wires the host state with a new home
 * fragment and item loader, and records or upgrades the stored version. Depending on the migration
 * check, it either refreshes the theme or runs the normal screen and wallpaper load. It ends by
 * launching background work and registering onboarding handlers under their steps.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.categorization.AppCategorizer;
import dralalio.launcher.categorization.AppCategorizerImpl;

import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.reflect.KClass;

import b.ContextKeys;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.InstanceRegistry;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;

/**
 * Implements KoinComponent so Koin's helpers resolve from the same container the constructor uses;
 * all the work happens in the constructor, so creating an instance is what runs startup.
 */
public final class AppStartup implements KoinComponent {

    /**
     * Only its isMigrationNeeded check is used here, applied to the preferences field below.
     */
    public static final StartupHelper Companion = new StartupHelper();

    /**
     * Resolved from Koin once in the constructor and then read for the stored version and for the
     * last maintenance time.
     */
    public final SharedPreferences preferences;

    /**
     * Declares InterruptedException because BuildersKt.runBlocking may throw it while the calling
     * thread waits for the save data.
     */
    public AppStartup(Context context) throws InterruptedException {
        Koin koin = ContextKeys.getKoinApplication();
        this.preferences = (SharedPreferences) ContextKeys.getKoinApplication().get(ClassRef.of(SharedPreferences.class), null, null);

        // Load the save data synchronously and register it as a binding
        LauncherSuspendLambda2 suspendLambda = new LauncherSuspendLambda2(this, context, null, 13);
        // The calling thread waits here until the lambda yields the SaveDataEntry, so the binding
        // below always holds a loaded value rather than a pending one.
        SaveDataEntry saveData = (SaveDataEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, suspendLambda);
        InstanceRegistry queue = koin.getInstanceRegistry();
        SaveDataHolder saveDataHolder = new SaveDataHolder(1, saveData);
        KClass entryType = ClassRef.of(SaveDataEntry.class);
        // Builds an unqualified definition for SaveDataEntry whose holder supplies the
        // already-loaded entry; SingleInstanceFactory then serves that one instance to each
        // lookup.
        BeanDefinition binding2 = Binding2.of(entryType, null, saveDataHolder, 3);
        InstanceFactory binding = new SingleInstanceFactory(binding2);
        // The primary key is the type's full name, two colons, then the root scope qualifier;
        // secondary keys below put single colons around the qualifier value instead.
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(KClassExtKt.getFullName(entryType));
        nameBuilder.append("::");
        StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        nameBuilder.append(scopeQualifier);
        // The first argument allows override, so a mapping already held under this key is replaced
        // instead of causing a definition-override error.
        queue.saveMapping(true, nameBuilder.toString(), binding, true);
        // Register the binding under each of its secondary types as well
        Iterator iterator = binding2.getSecondaryTypes().iterator();
        while (iterator.hasNext()) {
            KClass holder = (KClass) iterator.next();
            StringBuilder outerBuilder = new StringBuilder();
            outerBuilder.append(KClassExtKt.getFullName(holder));
            outerBuilder.append(':');
            Qualifier bindingQualifier = binding2.getQualifier();
            String name;
            // A null qualifier and a qualifier with a null value both fall back to an empty
            // string, so an unqualified secondary key takes the form fullName::rootScope, the same
            // shape as the primary key.
            if (bindingQualifier == null || (name = bindingQualifier.getValue()) == null) {
                name = "";
            }
            outerBuilder.append(name);
            outerBuilder.append(':');
            outerBuilder.append(scopeQualifier);
            queue.saveMapping(true, outerBuilder.toString(), binding, true);
        }
        // Runs only after SaveDataEntry is registered, so anything it resolves from the container
        // can already obtain the save data.
        Bootstrap.init(context);

        // Eagerly create these singletons
        ContextKeys.getKoinApplication().get(ClassRef.of(AnalyticsEvent.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(QueueState.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(SessionCache.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(ReminderStore.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(ReviewPrompt.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(TipCatalog.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(IconCache.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(ColorStore.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(FeatureFlags.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(NotificationSettings.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(CompatSupport.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(ThemeWallpaperApplier.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(LayoutCache.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(JsonOptions.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(TaggedHolder.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(DarkModeObserver.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(IconThemeSettings.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(WidgetCache.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(LauncherPrefs.class), null, null);
        ContextKeys.getKoinApplication().get(ClassRef.of(AlarmClockTracker.class), null, null);

        HostState hostState = (HostState) ContextKeys.getKoinApplication().get(ClassRef.of(HostState.class), null, null);
        HostFactory factory = (HostFactory) ContextKeys.getKoinApplication().get(ClassRef.of(HostFactory.class), null, null);
        // The wrapper is built from the host config's context value and attached before the
        // fragment and the loader are created.
        HostConfig hostConfig = hostState.context;
        (hostState.host = new HostWrapper(hostConfig.contextValue)).attach();
        ItemListAdapter itemListAdapter = hostState.adapter;
        // The fragment takes the host state's adapter plus nineteen collaborators, read field by
        // field from the HostFactory resolved above.
        HomeFragment homeFragment = hostState.homeFragment = new HomeFragment(itemListAdapter, factory.resources, factory.wallpaperManager, factory.attributeApplier, factory.ioDispatcher, factory.themeRepository, factory.dispatcher, factory.displayer, factory.tutorialFactory, factory.runner, factory.flags, factory.socketAdapter, factory.checker, factory.describer, factory.provider, factory.binder, factory.stringifier, factory.resolver, factory.intentFactory, factory.encoder);
        // The fragment is also the home screen that scrolls to its widgets (TaskRunnable reads it).
        hostState.homeScreen = homeFragment;
        SessionState sessionState = hostState.sessionState;
        // The loader takes the fragment just assigned to hostState.homeFragment, so these two
        // statements must stay in this order.
        hostState.job = new ItemLoader(homeFragment, sessionState.resources, sessionState.wallpaperManager, sessionState.attributeApplier, sessionState.ioDispatcher, sessionState.themeRepository);
        // The cast requires the host state's parent to be a StateOwner; its store attaches the
        // host state only after homeFragment, homeScreen and job have been set.
        StateOwner stateOwner = (StateOwner) hostState.parent;
        stateOwner.handler.store.attach(hostState);
        ContextKeys.getKoinApplication().get(ClassRef.of(OnboardingScreenContext.class), null, null);
        PreferencesCompanion preferencesCompanion = PreferencesSource.Companion;
        SharedPreferences preferences = this.preferences;
        preferencesCompanion.getClass();
        // Store the current version on first start, otherwise handle an upgrade from the stored one
        int storedVersion = preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0);
        if (storedVersion == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("dralalio.launcher.key.VERSION_NAME", 1614);
            editor.apply();
        } else if (storedVersion != 1614) {
            new PreferencesSource(storedVersion);
        }
        Companion.getClass();
        // Exactly one branch runs. With a migration pending, only the theme scheduler refreshes,
        // and the screen load, wallpaper load, hostState.initialize() and setDone(false) are all
        // skipped for this start.
        if (Companion.isMigrationNeeded(this.preferences)) {
            ((ThemeUpdateScheduler) ContextKeys.getKoinApplication().get(ClassRef.of(ThemeUpdateScheduler.class), null, null)).refresh(false);
        } else {
            ScreenRepository repository2 = (ScreenRepository) ContextKeys.getKoinApplication().get(ClassRef.of(ScreenRepository.class), null, null);
            // Screen loading is launched on the repository's own scope without waiting, so the
            // constructor continues while the screens load.
            CoroutineBuilders.launch(repository2.scope, null, 0, new ScreenRepositoryLoad(repository2), 3);
            // The cast requires the WallpaperLoader binding to be a WallpaperWorker; load() is
            // called directly on the constructing thread.
            WallpaperWorker wallpaperWorker = (WallpaperWorker) ((WallpaperLoader) ContextKeys.getKoinApplication().get(ClassRef.of(WallpaperLoader.class), null, null));
            wallpaperWorker.load();
            hostState.initialize();
            ((SettingsStore) ContextKeys.getKoinApplication().get(ClassRef.of(SettingsStore.class), null, null)).setDone(false);
        }

        MaintenanceTasks.Companion.getClass();

        // Maintenance work runs on a one-week interval
        if (!ThemeColors.isRecent(this.preferences.getLong("dralalio.launcher.key.LAST_MAINTENANCE_WORK_TIME", 0L), 7 * 24 * 60 * 60 * 1000L)) {
            CoroutineBuilders.launch((CoroutineScope) ContextKeys.getKoinApplication().get(ClassRef.of(CoroutineScope.class), null, null), null, 0, new LauncherTaskLambda(this, null, 13), 3);
        }

        // The cast requires the AppCategorizer binding to be an AppCategorizerImpl, because
        // category fetching is launched on that class's own scope.
        AppCategorizerImpl categorizer = (AppCategorizerImpl) ((AppCategorizer) ContextKeys.getKoinApplication().get(ClassRef.of(AppCategorizer.class), null, null));
        CoroutineBuilders.launch(categorizer.scope, null, 0, new CategoryFetchTask(categorizer, null, 1), 3);
        StatsHolder statsHolder = (StatsHolder) ContextKeys.getKoinApplication().get(ClassRef.of(StatsHolder.class), null, null);

        // Each onboarding handler is put into a map under its OnboardingStep; the stats holder
        // stores its value field, while each of the others stores itself.
        statsHolder.stats.put(OnboardingStep.NEW_YEAR_STATISTICS, statsHolder.value);
        VotingNotice votingNotice = (VotingNotice) ContextKeys.getKoinApplication().get(ClassRef.of(VotingNotice.class), null, null);
        votingNotice.notices.put(OnboardingStep.ANYCON_VOTING_NOTICE, votingNotice);
        VotingResults votingResults = (VotingResults) ContextKeys.getKoinApplication().get(ClassRef.of(VotingResults.class), null, null);
        votingResults.results.put(OnboardingStep.ANYCON_VOTING_RESULTS, votingResults);
        WellbeingMigration wellbeing = (WellbeingMigration) ContextKeys.getKoinApplication().get(ClassRef.of(WellbeingMigration.class), null, null);
        wellbeing.migrations.put(OnboardingStep.WELLBEING_INITIATIVE_V2_MIGRATION, wellbeing);
        DefaultLauncherReminder reminder = (DefaultLauncherReminder) ContextKeys.getKoinApplication().get(ClassRef.of(DefaultLauncherReminder.class), null, null);
        reminder.getDispatcher().put(OnboardingStep.CONFIRM_DEFAULT_LAUNCHER_REMINDER, reminder);
        SurveyHolder surveyHolder = (SurveyHolder) ContextKeys.getKoinApplication().get(ClassRef.of(SurveyHolder.class), null, null);
        surveyHolder.store.put(OnboardingStep.DISCOVERY_CHANNEL_SURVEY, surveyHolder);
        TermsMigration termsMigration = (TermsMigration) ContextKeys.getKoinApplication().get(ClassRef.of(TermsMigration.class), null, null);
        termsMigration.dispatcher.put(OnboardingStep.TERMS_MIGRATION, termsMigration);
        // Attribution and retention reports, queued once the user consents to analytics.
        AttributionStartup.schedule((CoroutineScope) ContextKeys.getKoinApplication().get(ClassRef.of(CoroutineScope.class), null, null));
    }

    /**
     * Returns the same global application the constructor resolves from, so KoinComponent helpers
     * and the direct lookups above share one container.
     */
    @Override
    public final Koin getKoin() {
        return ContextKeys.getKoinApplication();
    }
}

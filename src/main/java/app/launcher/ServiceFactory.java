/*
 * Builds launcher components on behalf of a Koin container: one class holds twenty-three
 * construction routines, and the integer given to the constructor picks which one invoke runs.
 * Each routine asks the Scope passed as the first argument for its dependencies, casts them to the
 * types the target constructor takes and returns a newly built object. Several built types are
 * dependencies of other branches: ThemeSource feeds WallpaperDecoder and WallpaperRepository, and
 * WallpaperRepository feeds WallpaperController. Those lookups succeed only if the container can
 * resolve each such type when it is requested. Case 9 is the only branch that does more than
 * fetch, cast and construct: it reads two layout flags from SharedPreferences and subscribes the
 * result to later edits.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import b.SyncCoordinator;
import dralalio.launcher.theming.ThemePreferences;
import dralalio.launcher.theming.ThemeSettings;
import dralalio.launcher.theming.wallpaper.WallpaperController;
import dralalio.launcher.theming.wallpaper.management.ThemeDefinitionLookup;
import dralalio.launcher.theming.wallpaper.management.WallpaperLoader;
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;
import dralalio.launcher.icon.IconShape;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Implemented as a raw Function2 so one instance can serve as a Koin definition, which is a lambda
 * with a Scope receiver and a ParametersHolder argument; from Java that is a two-argument function
 * whose first argument is the receiver, which is why container comes first in invoke.
 */
public final class ServiceFactory implements Function2 {
    // Selects which component this factory builds.
    public final int id;

    /**
     * The id is final, so a given instance always builds the same type. Values 0 to 21 select a
     * named case, and every other int, negative values included, reaches the default branch.
     * Example: new ServiceFactory(16) always yields ThemeSource objects, while new
     * ServiceFactory(22) or new ServiceFactory(-1) yields WallpaperRepository objects.
     */
    public ServiceFactory(final int id) {
        this.id = id;
    }

    /**
     * Both arguments are cast at the start of every branch, so passing anything other than a Koin
     * Scope and a ParametersHolder throws ClassCastException before any lookup happens. Each call
     * constructs a new object. Whether the container keeps that object or asks again on the next
     * request depends on how the definition is declared in Koin, not on this method.
     */
    @Override
    public final Object invoke(Object container, Object parameters) {
        // No branch falls through, since each one ends in a return, so exactly one construction
        // runs per call and the switch needs no trailing return.
        switch (id) {
            case 0: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                // Each get asks the scope for the instance bound to that type, with no qualifier
                // and no parameters; if nothing is bound, Koin throws and nothing is built. All
                // lookups in a branch finish before any cast, so a missing binding is reported
                // before a binding of the wrong type.
                final Object rawSourceProvider = componentContainer.get(ClassRef.of(SourceProvider.class), null, null);
                final Object rawSettingsStore = componentContainer.get(ClassRef.of(SettingsStore.class), null, null);
                final Object rawCollectorHost = componentContainer.get(ClassRef.of(CollectorHost.class), null, null);
                final Object rawMigrationManager = componentContainer.get(ClassRef.of(TermsMigrationManager.class), null, null);
                final Marker marker = (Marker) componentContainer.get(ClassRef.of(Marker.class), null, null);
                final TermsMigrationManager termsMigrationManager = (TermsMigrationManager) rawMigrationManager;
                final CollectorHost collectorHost = (CollectorHost) rawCollectorHost;
                final SettingsStore settingsStore = (SettingsStore) rawSettingsStore;
                final SourceProvider sourceProvider = (SourceProvider) rawSourceProvider;
                // The instance bound under Marker is handed over as a ConsentManager, so whatever
                // the container returns for Marker must also be a ConsentManager or this cast
                // throws ClassCastException. Case 13 reads the same unqualified Marker binding and
                // passes it on as a Marker.
                return new TermsMigrator(sourceProvider, settingsStore, collectorHost, termsMigrationManager, (ConsentManager) marker);
            }
            case 1: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawProfileSource = componentContainer.get(ClassRef.of(ProfileSource.class), null, null);
                final Object rawThemeStore = componentContainer.get(ClassRef.of(ThemeStore.class), null, null);
                final Object rawSizeSource = componentContainer.get(ClassRef.of(SizeSource.class), null, null);
                final Object rawWallpaperPersister = componentContainer.get(ClassRef.of(WallpaperPersister.class), null, null);
                final Object rawWallpaperHolder = componentContainer.get(ClassRef.of(WallpaperHolder.class), null, null);
                final Object rawItemSource = componentContainer.get(ClassRef.of(ItemSource.class), null, null);
                final Object rawColorSource = componentContainer.get(ClassRef.of(ColorSource.class), null, null);
                final Marker5 marker = (Marker5) componentContainer.get(ClassRef.of(Marker5.class), null, null);
                final ColorSource colorSource = (ColorSource) rawColorSource;
                final ItemSource itemSource = (ItemSource) rawItemSource;
                final WallpaperHolder wallpaperHolder = (WallpaperHolder) rawWallpaperHolder;
                final WallpaperPersister wallpaperPersister = (WallpaperPersister) rawWallpaperPersister;
                final SizeSource sizeSource = (SizeSource) rawSizeSource;
                // The object bound to ThemeStore is cast to ThemeRepository, so the ThemeStore
                // binding must produce something of that type. Along with the default branch, this
                // case needs the most dependencies, eight.
                final ThemeRepository themeStore = (ThemeRepository) rawThemeStore;
                final ProfileSource profileSource = (ProfileSource) rawProfileSource;
                return new IconShapeLoader(profileSource, themeStore, sizeSource, wallpaperPersister, wallpaperHolder, itemSource, colorSource, marker);
            }
            case 2: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawPreferences = componentContainer.get(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawCollectorHost = componentContainer.get(ClassRef.of(CollectorHost.class), null, null);
                final Object rawThemeOptions = componentContainer.get(ClassRef.of(ThemeOptions.class), null, null);
                final Object rawConstantsHolder = componentContainer.get(ClassRef.of(ConstantsHolder.class), null, null);
                final Object rawAppDrawer = componentContainer.get(ClassRef.of(AppDrawer.class), null, null);
                final Object rawScreenOptions = componentContainer.get(ClassRef.of(ScreenOptions.class), null, null);
                final HostState hostState = (HostState) componentContainer.get(ClassRef.of(HostState.class), null, null);
                final ScreenOptions screenOptions = (ScreenOptions) rawScreenOptions;
                final AppDrawer appDrawer = (AppDrawer) rawAppDrawer;
                final ConstantsHolder constantsHolder = (ConstantsHolder) rawConstantsHolder;
                final ThemeOptions themeOptions = (ThemeOptions) rawThemeOptions;
                final CollectorHost collectorHost = (CollectorHost) rawCollectorHost;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                // Theme preferences cannot be created until all seven of these bindings resolve in
                // the same scope. That includes HostState, which case 4 also reads, and
                // ConstantsHolder, which the default branch also reads.
                return new ThemePreferences(sharedPreferences, collectorHost, themeOptions, constantsHolder, appDrawer, screenOptions, hostState);
            }
            case 3: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawCollectorHost = componentContainer.get(ClassRef.of(CollectorHost.class), null, null);
                final Object rawThemeReader = componentContainer.get(ClassRef.of(ThemeReader.class), null, null);
                final Object rawShareController = componentContainer.get(ClassRef.of(ThemeShareController.class), null, null);
                // Seven branches, 3, 6, 7, 8, 11, 13 and 14, take their CoroutineScope from one
                // unqualified binding, so they all receive whatever that binding yields rather
                // than a scope created here.
                final CoroutineScope coroutineScope = (CoroutineScope) componentContainer.get(ClassRef.of(CoroutineScope.class), null, null);
                final ThemeShareController shareController = (ThemeShareController) rawShareController;
                final ThemeReader themeReader = (ThemeReader) rawThemeReader;
                final CollectorHost collectorHost = (CollectorHost) rawCollectorHost;
                return new ThemeSharer(collectorHost, themeReader, shareController, coroutineScope);
            }
            case 4: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawHostState = componentContainer.get(ClassRef.of(HostState.class), null, null);
                final Object rawItemSource = componentContainer.get(ClassRef.of(ItemSource.class), null, null);
                final Object rawCollectorHost = componentContainer.get(ClassRef.of(CollectorHost.class), null, null);
                final Object rawDispatcherRef = componentContainer.get(ClassRef.of(CoroutineDispatcherRef.class), null, null);
                final NodeChange nodeChange = (NodeChange) componentContainer.get(ClassRef.of(NodeChange.class), null, null);
                final CoroutineDispatcherRef dispatcherRef = (CoroutineDispatcherRef) rawDispatcherRef;
                final CollectorHost collectorHost = (CollectorHost) rawCollectorHost;
                final ItemSource itemSource = (ItemSource) rawItemSource;
                final HostState hostState = (HostState) rawHostState;
                // Unlike the branches that take a CoroutineScope, ChangelogProvider gets a
                // CoroutineDispatcherRef binding, together with HostState, ItemSource,
                // CollectorHost and NodeChange.
                return new ChangelogProvider(hostState, itemSource, collectorHost, dispatcherRef, nodeChange);
            }
            case 5: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawPreferences = componentContainer.get(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawProfileSource = componentContainer.get(ClassRef.of(ProfileSource.class), null, null);
                final Object rawOnboardingQueue = componentContainer.get(ClassRef.of(OnboardingQueue.class), null, null);
                final Object rawEventTracker = componentContainer.get(ClassRef.of(EventTracker.class), null, null);
                final Object rawUpdateNoticeHandler = componentContainer.get(ClassRef.of(UpdateNoticeHandler.class), null, null);
                final Object rawOnboardingEntryPoint = componentContainer.get(ClassRef.of(OnboardingEntryPoint.class), null, null);
                // SettingsStore is fetched last but passed last as well, while SharedPreferences
                // is fetched first and passed first. The constructor call must keep
                // ChangelogChecker's parameter order whatever the lookup order is.
                final SettingsStore settingsStore = (SettingsStore) componentContainer.get(ClassRef.of(SettingsStore.class), null, null);
                final OnboardingEntryPoint onboardingEntryPoint = (OnboardingEntryPoint) rawOnboardingEntryPoint;
                final UpdateNoticeHandler updateNoticeHandler = (UpdateNoticeHandler) rawUpdateNoticeHandler;
                final EventTracker eventTracker = (EventTracker) rawEventTracker;
                final OnboardingQueue eventBus = (OnboardingQueue) rawOnboardingQueue;
                final ProfileSource profileSource = (ProfileSource) rawProfileSource;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                // OnboardingQueue reaches five branches, 5, 6, 7, 8 and 11, always from the same
                // unqualified binding.
                return new ChangelogChecker(sharedPreferences, profileSource, eventBus, eventTracker, updateNoticeHandler, onboardingEntryPoint, settingsStore);
            }
            case 6: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawCoroutineScope = componentContainer.get(ClassRef.of(CoroutineScope.class), null, null);
                final Object rawPreferences = componentContainer.get(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawSettingsStore = componentContainer.get(ClassRef.of(SettingsStore.class), null, null);
                final Object rawAccount = componentContainer.get(ClassRef.of(Account2.class), null, null);
                final Object rawVotingSource = componentContainer.get(ClassRef.of(VotingSource.class), null, null);
                final Object rawMarker = componentContainer.get(ClassRef.of(Marker6.class), null, null);
                final OnboardingQueue eventBus = (OnboardingQueue) componentContainer.get(ClassRef.of(OnboardingQueue.class), null, null);
                final Marker6 marker = (Marker6) rawMarker;
                final VotingSource votingSource = (VotingSource) rawVotingSource;
                final Account2 account = (Account2) rawAccount;
                final SettingsStore settingsStore = (SettingsStore) rawSettingsStore;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                final CoroutineScope coroutineScope = (CoroutineScope) rawCoroutineScope;
                // Cases 6 and 7 use the same six bindings: SharedPreferences, SettingsStore,
                // VotingSource, Marker6, CoroutineScope and OnboardingQueue. Case 6 also needs
                // Account2 and passes the coroutine scope first, whereas case 7 passes it fifth,
                // so the two argument lists are not interchangeable.
                return new ThemeSynchronizer(coroutineScope, sharedPreferences, settingsStore, account, votingSource, marker, eventBus);
            }
            case 7: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawPreferences = componentContainer.get(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawSettingsStore = componentContainer.get(ClassRef.of(SettingsStore.class), null, null);
                final Object rawVotingSource = componentContainer.get(ClassRef.of(VotingSource.class), null, null);
                final Object rawMarker = componentContainer.get(ClassRef.of(Marker6.class), null, null);
                final Object rawCoroutineScope = componentContainer.get(ClassRef.of(CoroutineScope.class), null, null);
                final OnboardingQueue eventBus = (OnboardingQueue) componentContainer.get(ClassRef.of(OnboardingQueue.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) rawCoroutineScope;
                final Marker6 marker = (Marker6) rawMarker;
                final VotingSource votingSource = (VotingSource) rawVotingSource;
                final SettingsStore settingsStore = (SettingsStore) rawSettingsStore;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                // SyncCoordinator takes the SharedPreferences and the SettingsStore side by side,
                // as case 6 does, so both see the default binding of each type.
                return new SyncCoordinator(sharedPreferences, settingsStore, votingSource, marker, coroutineScope, eventBus);
            }
            case 8: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawThemeSettings = componentContainer.get(ClassRef.of(ThemeSettings.class), null, null);
                final Object rawPreferences = componentContainer.get(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawOnboardingQueue = componentContainer.get(ClassRef.of(OnboardingQueue.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) componentContainer.get(ClassRef.of(CoroutineScope.class), null, null);
                final OnboardingQueue eventBus = (OnboardingQueue) rawOnboardingQueue;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                final ThemeSettings themeSettings = (ThemeSettings) rawThemeSettings;
                // ThemeCache combines ThemeSettings with the raw preferences, the OnboardingQueue
                // and the shared coroutine scope.
                return new ThemeCache(themeSettings, sharedPreferences, eventBus, coroutineScope);
            }
            case 9: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final SharedPreferences sharedPreferences = (SharedPreferences) componentContainer.get(ClassRef.of(SharedPreferences.class), null, null);
                // The object starts empty and is filled here, so its two fields hold stored values
                // from the moment the container receives it rather than only after the first
                // change event.
                final LayoutPreferences layoutPreferences = new LayoutPreferences();
                // Both flags default to true. On a fresh install, or after the key has been
                // removed, the two-column layout on large screens and the two-column home widget
                // are both on. A key stored with a non-boolean value makes getBoolean throw
                // ClassCastException.
                layoutPreferences.useTwoColumnLayout = sharedPreferences.getBoolean("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN", true);
                layoutPreferences.homeWidgetTwoColumns = sharedPreferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                // Registering after the reads means the listener hears only about edits made from
                // here on; the starting values come from the two reads above. SharedPreferences
                // holds registered listeners weakly, so the instance keeps receiving updates only
                // while some other reference keeps it reachable.
                sharedPreferences.registerOnSharedPreferenceChangeListener(layoutPreferences);
                return layoutPreferences;
            }
            case 10: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final ItemSource itemSource = (ItemSource) componentContainer.get(ClassRef.of(ItemSource.class), null, null);
                // TileHost needs only ItemSource, which cases 1, 4 and 14 and the default branch
                // also look up.
                return new TileHost(itemSource);
            }
            case 11: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawItemState = componentContainer.get(ClassRef.of(ItemState.class), null, null);
                final Object rawLayoutSource = componentContainer.get(ClassRef.of(LayoutSource.class), null, null);
                final Object rawOnboardingQueue = componentContainer.get(ClassRef.of(OnboardingQueue.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) componentContainer.get(ClassRef.of(CoroutineScope.class), null, null);
                final OnboardingQueue eventBus = (OnboardingQueue) rawOnboardingQueue;
                final LayoutSource layoutSource = (LayoutSource) rawLayoutSource;
                final ItemState itemState = (ItemState) rawItemState;
                // WorkspaceCoordinator joins ItemState and LayoutSource with the shared
                // OnboardingQueue and the shared coroutine scope.
                return new WorkspaceCoordinator(itemState, layoutSource, eventBus, coroutineScope);
            }
            case 12: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawDecoder = componentContainer.get(ClassRef.of(WallpaperDecoder.class), null, null);
                final Object rawHolder = componentContainer.get(ClassRef.of(WallpaperHolder.class), null, null);
                // The repository comes from the WallpaperRepository binding, which is the type the
                // default branch constructs, so building a controller may first trigger that wider
                // eight-dependency construction.
                final WallpaperRepository repository = (WallpaperRepository) componentContainer.get(ClassRef.of(WallpaperRepository.class), null, null);
                final WallpaperHolder wallpaperHolder = (WallpaperHolder) rawHolder;
                final WallpaperDecoder wallpaperDecoder = (WallpaperDecoder) rawDecoder;
                return new WallpaperController(repository);
            }
            case 13: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawThemeRemote = componentContainer.get(ClassRef.of(ThemeRemote.class), null, null);
                final Object rawPreferences = componentContainer.get(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawCoroutineScope = componentContainer.get(ClassRef.of(CoroutineScope.class), null, null);
                final Object rawMarker = componentContainer.get(ClassRef.of(Marker.class), null, null);
                final IconShape iconShape = (IconShape) componentContainer.get(ClassRef.of(IconShape.class), null, null);
                final Marker marker = (Marker) rawMarker;
                final CoroutineScope coroutineScope = (CoroutineScope) rawCoroutineScope;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                final ThemeRemote themeRemote = (ThemeRemote) rawThemeRemote;
                // ThemeRemote is also needed by the default branch. This branch additionally needs
                // IconShape and the same Marker binding that case 0 uses.
                return new ThemeSyncClient(themeRemote, sharedPreferences, coroutineScope, marker, iconShape);
            }
            case 14: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawItemSource = componentContainer.get(ClassRef.of(ItemSource.class), null, null);
                final Object rawShareHelper = componentContainer.get(ClassRef.of(ShareHelper.class), null, null);
                final Object rawWallpaperPersister = componentContainer.get(ClassRef.of(WallpaperPersister.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) componentContainer.get(ClassRef.of(CoroutineScope.class), null, null);
                final WallpaperPersister wallpaperPersister = (WallpaperPersister) rawWallpaperPersister;
                final ShareHelper shareHelper = (ShareHelper) rawShareHelper;
                final ItemSource itemSource = (ItemSource) rawItemSource;
                // WallpaperTracker shares the WallpaperPersister binding with case 1 and the
                // default branch, and it takes its ShareHelper and ItemSource from the container
                // as well.
                return new WallpaperTracker(itemSource, shareHelper, wallpaperPersister, coroutineScope);
            }
            case 15: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawContext = componentContainer.get(ClassRef.of(Context.class), null, null);
                final AuthorDao authorDao = (AuthorDao) componentContainer.get(ClassRef.of(AuthorDao.class), null, null);
                final Context context = (Context) rawContext;
                // AuthorRepository is built from the Context binding and an AuthorDao, both
                // resolved from the same scope.
                return new AuthorRepository(context, authorDao);
            }
            case 16: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Context context = (Context) componentContainer.get(ClassRef.of(Context.class), null, null);
                // ThemeSource needs only a Context. Case 21 and the default branch look
                // ThemeSource up, so they indirectly need a resolvable Context too.
                return new ThemeSource(context);
            }
            case 17: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final AppUseDao appUseDao = (AppUseDao) componentContainer.get(ClassRef.of(AppUseDao.class), null, null);
                // WallpaperPersistence is built from the AppUseDao binding alone.
                return new WallpaperPersistence(appUseDao);
            }
            case 18: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                // ThemeDefinitionLookup has no dependencies, so this branch makes no lookups at
                // all. The default branch asks the container for this type.
                return new ThemeDefinitionLookup();
            }
            case 19: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final ManifestFetcher manifestFetcher = (ManifestFetcher) componentContainer.get(ClassRef.of(ManifestFetcher.class), null, null);
                // WallpaperLoader is built on ManifestFetcher. The default branch looks
                // WallpaperLoader up, so building a repository also needs a resolvable
                // ManifestFetcher.
                return new WallpaperLoader(manifestFetcher);
            }
            case 20: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                // WallpaperHolder takes no arguments. Cases 1 and 12 request it from the
                // container, and each call of this branch yields a separate instance.
                return new WallpaperHolder();
            }
            case 21: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawContext = componentContainer.get(ClassRef.of(Context.class), null, null);
                final ThemeSource themeSource = (ThemeSource) componentContainer.get(ClassRef.of(ThemeSource.class), null, null);
                final Context context = (Context) rawContext;
                // WallpaperDecoder is built on ThemeSource, so resolving it also needs whatever
                // ThemeSource's binding needs, which is a Context when case 16 builds it.
                return new WallpaperDecoder(themeSource);
            }
            default: {
                final Scope componentContainer = (Scope) container;
                final ParametersHolder scope = (ParametersHolder) parameters;
                final Object rawContext = componentContainer.get(ClassRef.of(Context.class), null, null);
                final Object rawConstantsHolder = componentContainer.get(ClassRef.of(ConstantsHolder.class), null, null);
                final Object rawDefinitionLookup = componentContainer.get(ClassRef.of(ThemeDefinitionLookup.class), null, null);
                final Object rawItemSource = componentContainer.get(ClassRef.of(ItemSource.class), null, null);
                final Object rawThemeSource = componentContainer.get(ClassRef.of(ThemeSource.class), null, null);
                final Object rawWallpaperLoader = componentContainer.get(ClassRef.of(WallpaperLoader.class), null, null);
                final Object rawWallpaperPersister = componentContainer.get(ClassRef.of(WallpaperPersister.class), null, null);
                final ThemeRemote themeRemote = (ThemeRemote) componentContainer.get(ClassRef.of(ThemeRemote.class), null, null);
                final WallpaperPersister wallpaperPersister = (WallpaperPersister) rawWallpaperPersister;
                final WallpaperLoader wallpaperLoader = (WallpaperLoader) rawWallpaperLoader;
                final ThemeSource themeSource = (ThemeSource) rawThemeSource;
                final ItemSource itemSource = (ItemSource) rawItemSource;
                final ThemeDefinitionLookup definitionLookup = (ThemeDefinitionLookup) rawDefinitionLookup;
                final ConstantsHolder constantsHolder = (ConstantsHolder) rawConstantsHolder;
                final Context context = (Context) rawContext;
                // Reached for any id outside 0 to 21. Resolving its dependencies pulls in
                // ThemeDefinitionLookup, WallpaperLoader and ThemeSource, which cases 18, 19 and
                // 16 construct. Through this repository, a WallpaperController from case 12
                // therefore relies on all of them, as well as on Context, ConstantsHolder,
                // ItemSource, WallpaperPersister and ThemeRemote.
                return new WallpaperRepository(context, constantsHolder, definitionLookup, itemSource, themeSource, wallpaperLoader, wallpaperPersister, themeRemote);
            }
        }
    }
}

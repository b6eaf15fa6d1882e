package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.theming.wallpaper.WallpaperController;
import dralalio.launcher.theming.wallpaper.management.ThemeDefinitionLookup;
import dralalio.launcher.theming.wallpaper.management.WallpaperLoader;
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;
import dralalio.launcher.icon.IconShape;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds one component per id, resolving its dependencies from the container passed to create. The
 * id is fixed at construction, so one factory instance always produces the same kind of component.
 */
public final class ServiceFactory implements ComponentFactory {
    // Selects which component this factory builds.
    public final int id;

    /**
     * Ids 0 through 21 select a specific component. Any other value, including negatives, falls
     * through to the default branch and builds a WallpaperRepository.
     */
    public ServiceFactory(final int id) {
        this.id = id;
    }

    /**
     * Expects container to be a ComponentContainer and parameters to be a CreationScope. Any other
     * type makes the cast throw ClassCastException before anything is resolved. Each dependency is
     * looked up by its class alone, with null for the remaining resolve arguments. Each call
     * therefore returns whatever the container has bound for that type. A dependency that resolves
     * to an object of the wrong type only fails later, at its own cast. By then the other resolve
     * calls in that branch have already run.
     */
    @Override
    public final Object create(Object container, Object parameters) {
        // Every branch first resolves all dependencies and then casts them. The order of the
        // constructor arguments must match each constructor's signature, not the order in which
        // the dependencies were resolved.
        switch (id) {
            case 0: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // The migration manager and the marker are resolved after the source, settings and
                // collector lookups. Any container side effect of those later lookups happens
                // after the first three are created.
                final Object rawSourceProvider = componentContainer.resolve(ClassRef.of(SourceProvider.class), null, null);
                final Object rawSettingsStore = componentContainer.resolve(ClassRef.of(SettingsStore.class), null, null);
                final Object rawCollectorHost = componentContainer.resolve(ClassRef.of(CollectorHost.class), null, null);
                final Object rawMigrationManager = componentContainer.resolve(ClassRef.of(TermsMigrationManager.class), null, null);
                final Marker marker = (Marker) componentContainer.resolve(ClassRef.of(Marker.class), null, null);
                final TermsMigrationManager termsMigrationManager = (TermsMigrationManager) rawMigrationManager;
                final CollectorHost collectorHost = (CollectorHost) rawCollectorHost;
                final SettingsStore settingsStore = (SettingsStore) rawSettingsStore;
                final SourceProvider sourceProvider = (SourceProvider) rawSourceProvider;
                return new TermsMigrator(sourceProvider, settingsStore, collectorHost, termsMigrationManager, marker);
            }
            case 1: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // IconShapeLoader takes eight collaborators. Profile, theme, size, persister,
                // holder, item and color sources are passed in that order, followed by the marker.
                final Object rawProfileSource = componentContainer.resolve(ClassRef.of(ProfileSource.class), null, null);
                final Object rawThemeStore = componentContainer.resolve(ClassRef.of(ThemeRepository.class), null, null);
                final Object rawSizeSource = componentContainer.resolve(ClassRef.of(SizeSource.class), null, null);
                final Object rawWallpaperPersister = componentContainer.resolve(ClassRef.of(WallpaperPersister.class), null, null);
                final Object rawWallpaperHolder = componentContainer.resolve(ClassRef.of(WallpaperHolder.class), null, null);
                final Object rawItemSource = componentContainer.resolve(ClassRef.of(ItemSource.class), null, null);
                final Object rawColorSource = componentContainer.resolve(ClassRef.of(ColorSource.class), null, null);
                final Marker5 marker = (Marker5) componentContainer.resolve(ClassRef.of(Marker5.class), null, null);
                final ColorSource colorSource = (ColorSource) rawColorSource;
                final ItemSource itemSource = (ItemSource) rawItemSource;
                final WallpaperHolder wallpaperHolder = (WallpaperHolder) rawWallpaperHolder;
                final WallpaperPersister wallpaperPersister = (WallpaperPersister) rawWallpaperPersister;
                final SizeSource sizeSource = (SizeSource) rawSizeSource;
                final ThemeRepository themeStore = (ThemeRepository) rawThemeStore;
                final ProfileSource profileSource = (ProfileSource) rawProfileSource;
                return new IconShapeLoader(profileSource, themeStore, sizeSource, wallpaperPersister, wallpaperHolder, itemSource, colorSource, marker);
            }
            case 2: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // ThemePreferences receives the shared preferences store together with the drawer
                // and screen options. The HostState is resolved last and passed as the final
                // argument.
                final Object rawPreferences = componentContainer.resolve(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawCollectorHost = componentContainer.resolve(ClassRef.of(CollectorHost.class), null, null);
                final Object rawThemeOptions = componentContainer.resolve(ClassRef.of(ThemeOptions.class), null, null);
                final Object rawConstantsHolder = componentContainer.resolve(ClassRef.of(ConstantsHolder.class), null, null);
                final Object rawAppDrawer = componentContainer.resolve(ClassRef.of(AppDrawer.class), null, null);
                final Object rawScreenOptions = componentContainer.resolve(ClassRef.of(ScreenOptions.class), null, null);
                final HostState hostState = (HostState) componentContainer.resolve(ClassRef.of(HostState.class), null, null);
                final ScreenOptions screenOptions = (ScreenOptions) rawScreenOptions;
                final AppDrawer appDrawer = (AppDrawer) rawAppDrawer;
                final ConstantsHolder constantsHolder = (ConstantsHolder) rawConstantsHolder;
                final ThemeOptions themeOptions = (ThemeOptions) rawThemeOptions;
                final CollectorHost collectorHost = (CollectorHost) rawCollectorHost;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                return new ThemePreferences(sharedPreferences, collectorHost, themeOptions, constantsHolder, appDrawer, screenOptions, hostState);
            }
            case 3: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawCollectorHost = componentContainer.resolve(ClassRef.of(CollectorHost.class), null, null);
                final Object rawThemeReader = componentContainer.resolve(ClassRef.of(ThemeReader.class), null, null);
                final Object rawShareController = componentContainer.resolve(ClassRef.of(ThemeShareController.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) componentContainer.resolve(ClassRef.of(CoroutineScope.class), null, null);
                final ThemeShareController shareController = (ThemeShareController) rawShareController;
                final ThemeReader themeReader = (ThemeReader) rawThemeReader;
                final CollectorHost collectorHost = (CollectorHost) rawCollectorHost;
                return new ThemeSharer(collectorHost, themeReader, shareController, coroutineScope);
            }
            case 4: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawHostState = componentContainer.resolve(ClassRef.of(HostState.class), null, null);
                final Object rawItemSource = componentContainer.resolve(ClassRef.of(ItemSource.class), null, null);
                final Object rawCollectorHost = componentContainer.resolve(ClassRef.of(CollectorHost.class), null, null);
                final Object rawDispatcherRef = componentContainer.resolve(ClassRef.of(CoroutineDispatcherRef.class), null, null);
                final NodeChange nodeChange = (NodeChange) componentContainer.resolve(ClassRef.of(NodeChange.class), null, null);
                final CoroutineDispatcherRef dispatcherRef = (CoroutineDispatcherRef) rawDispatcherRef;
                final CollectorHost collectorHost = (CollectorHost) rawCollectorHost;
                final ItemSource itemSource = (ItemSource) rawItemSource;
                final HostState hostState = (HostState) rawHostState;
                return new ChangelogProvider(hostState, itemSource, collectorHost, dispatcherRef, nodeChange);
            }
            case 5: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawPreferences = componentContainer.resolve(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawProfileSource = componentContainer.resolve(ClassRef.of(ProfileSource.class), null, null);
                final Object rawEventBus = componentContainer.resolve(ClassRef.of(EventBus.class), null, null);
                final Object rawEventTracker = componentContainer.resolve(ClassRef.of(EventTracker.class), null, null);
                final Object rawUpdateNoticeHandler = componentContainer.resolve(ClassRef.of(UpdateNoticeHandler.class), null, null);
                final Object rawOnboardingEntryPoint = componentContainer.resolve(ClassRef.of(OnboardingEntryPoint.class), null, null);
                final SettingsStore settingsStore = (SettingsStore) componentContainer.resolve(ClassRef.of(SettingsStore.class), null, null);
                final OnboardingEntryPoint onboardingEntryPoint = (OnboardingEntryPoint) rawOnboardingEntryPoint;
                final UpdateNoticeHandler updateNoticeHandler = (UpdateNoticeHandler) rawUpdateNoticeHandler;
                final EventTracker eventTracker = (EventTracker) rawEventTracker;
                final EventBus eventBus = (EventBus) rawEventBus;
                final ProfileSource profileSource = (ProfileSource) rawProfileSource;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                return new ChangelogChecker(sharedPreferences, profileSource, eventBus, eventTracker, updateNoticeHandler, onboardingEntryPoint, settingsStore);
            }
            case 6: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // ThemeSynchronizer and SyncCoordinator in case 7 depend on the same preferences,
                // settings, voting source, marker, scope and event bus types. Only
                // ThemeSynchronizer also takes an Account2, and its coroutine scope is the first
                // argument rather than the fifth.
                final Object rawCoroutineScope = componentContainer.resolve(ClassRef.of(CoroutineScope.class), null, null);
                final Object rawPreferences = componentContainer.resolve(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawSettingsStore = componentContainer.resolve(ClassRef.of(SettingsStore.class), null, null);
                final Object rawAccount = componentContainer.resolve(ClassRef.of(Account2.class), null, null);
                final Object rawVotingSource = componentContainer.resolve(ClassRef.of(VotingSource.class), null, null);
                final Object rawMarker = componentContainer.resolve(ClassRef.of(Marker6.class), null, null);
                final EventBus eventBus = (EventBus) componentContainer.resolve(ClassRef.of(EventBus.class), null, null);
                final Marker6 marker = (Marker6) rawMarker;
                final VotingSource votingSource = (VotingSource) rawVotingSource;
                final Account2 account = (Account2) rawAccount;
                final SettingsStore settingsStore = (SettingsStore) rawSettingsStore;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                final CoroutineScope coroutineScope = (CoroutineScope) rawCoroutineScope;
                return new ThemeSynchronizer(coroutineScope, sharedPreferences, settingsStore, account, votingSource, marker, eventBus);
            }
            case 7: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // Unlike case 6, no account is resolved here. The coroutine scope is passed just
                // before the event bus.
                final Object rawPreferences = componentContainer.resolve(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawSettingsStore = componentContainer.resolve(ClassRef.of(SettingsStore.class), null, null);
                final Object rawVotingSource = componentContainer.resolve(ClassRef.of(VotingSource.class), null, null);
                final Object rawMarker = componentContainer.resolve(ClassRef.of(Marker6.class), null, null);
                final Object rawCoroutineScope = componentContainer.resolve(ClassRef.of(CoroutineScope.class), null, null);
                final EventBus eventBus = (EventBus) componentContainer.resolve(ClassRef.of(EventBus.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) rawCoroutineScope;
                final Marker6 marker = (Marker6) rawMarker;
                final VotingSource votingSource = (VotingSource) rawVotingSource;
                final SettingsStore settingsStore = (SettingsStore) rawSettingsStore;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                return new SyncCoordinator(sharedPreferences, settingsStore, votingSource, marker, coroutineScope, eventBus);
            }
            case 8: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawThemeSettings = componentContainer.resolve(ClassRef.of(ThemeSettings.class), null, null);
                final Object rawPreferences = componentContainer.resolve(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawEventBus = componentContainer.resolve(ClassRef.of(EventBus.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) componentContainer.resolve(ClassRef.of(CoroutineScope.class), null, null);
                final EventBus eventBus = (EventBus) rawEventBus;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                final ThemeSettings themeSettings = (ThemeSettings) rawThemeSettings;
                return new ThemeCache(themeSettings, sharedPreferences, eventBus, coroutineScope);
            }
            case 9: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // The two flags are read before the listener is registered, so the object starts
                // with the current stored values. Both default to true when a key has never been
                // written.
                final SharedPreferences sharedPreferences = (SharedPreferences) componentContainer.resolve(ClassRef.of(SharedPreferences.class), null, null);
                final LayoutPreferences layoutPreferences = new LayoutPreferences();
                // A change written between these reads and the registration below is not delivered
                // to the listener.
                layoutPreferences.useTwoColumnLayout = sharedPreferences.getBoolean("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN", true);
                layoutPreferences.homeWidgetTwoColumns = sharedPreferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                // Registering makes the returned object follow later edits to these preferences.
                // SharedPreferences holds its listeners only weakly, so updates keep arriving only
                // while something else holds a strong reference to this instance.
                sharedPreferences.registerOnSharedPreferenceChangeListener(layoutPreferences);
                return layoutPreferences;
            }
            case 10: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // TileHost depends only on the item source.
                final ItemSource itemSource = (ItemSource) componentContainer.resolve(ClassRef.of(ItemSource.class), null, null);
                return new TileHost(itemSource);
            }
            case 11: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawItemState = componentContainer.resolve(ClassRef.of(ItemState.class), null, null);
                final Object rawLayoutSource = componentContainer.resolve(ClassRef.of(LayoutSource.class), null, null);
                final Object rawEventBus = componentContainer.resolve(ClassRef.of(EventBus.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) componentContainer.resolve(ClassRef.of(CoroutineScope.class), null, null);
                final EventBus eventBus = (EventBus) rawEventBus;
                final LayoutSource layoutSource = (LayoutSource) rawLayoutSource;
                final ItemState itemState = (ItemState) rawItemState;
                return new WorkspaceCoordinator(itemState, layoutSource, eventBus, coroutineScope);
            }
            case 12: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // The decoder and holder are resolved here, but only the repository is handed to
                // WallpaperController.
                final Object rawDecoder = componentContainer.resolve(ClassRef.of(WallpaperDecoder.class), null, null);
                final Object rawHolder = componentContainer.resolve(ClassRef.of(WallpaperHolder.class), null, null);
                final WallpaperRepository repository = (WallpaperRepository) componentContainer.resolve(ClassRef.of(WallpaperRepository.class), null, null);
                final WallpaperHolder wallpaperHolder = (WallpaperHolder) rawHolder;
                final WallpaperDecoder wallpaperDecoder = (WallpaperDecoder) rawDecoder;
                return new WallpaperController(repository);
            }
            case 13: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawThemeRemote = componentContainer.resolve(ClassRef.of(ThemeRemote.class), null, null);
                final Object rawPreferences = componentContainer.resolve(ClassRef.of(SharedPreferences.class), null, null);
                final Object rawCoroutineScope = componentContainer.resolve(ClassRef.of(CoroutineScope.class), null, null);
                final Object rawMarker = componentContainer.resolve(ClassRef.of(Marker.class), null, null);
                // ThemeSyncClient takes the remote first and the icon shape last. The icon shape
                // is resolved last as well.
                final IconShape iconShape = (IconShape) componentContainer.resolve(ClassRef.of(IconShape.class), null, null);
                final Marker marker = (Marker) rawMarker;
                final CoroutineScope coroutineScope = (CoroutineScope) rawCoroutineScope;
                final SharedPreferences sharedPreferences = (SharedPreferences) rawPreferences;
                final ThemeRemote themeRemote = (ThemeRemote) rawThemeRemote;
                return new ThemeSyncClient(themeRemote, sharedPreferences, coroutineScope, marker, iconShape);
            }
            case 14: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawItemSource = componentContainer.resolve(ClassRef.of(ItemSource.class), null, null);
                final Object rawShareHelper = componentContainer.resolve(ClassRef.of(ShareHelper.class), null, null);
                final Object rawWallpaperPersister = componentContainer.resolve(ClassRef.of(WallpaperPersister.class), null, null);
                final CoroutineScope coroutineScope = (CoroutineScope) componentContainer.resolve(ClassRef.of(CoroutineScope.class), null, null);
                final WallpaperPersister wallpaperPersister = (WallpaperPersister) rawWallpaperPersister;
                final ShareHelper shareHelper = (ShareHelper) rawShareHelper;
                final ItemSource itemSource = (ItemSource) rawItemSource;
                return new WallpaperTracker(itemSource, shareHelper, wallpaperPersister, coroutineScope);
            }
            case 15: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawContext = componentContainer.resolve(ClassRef.of(Context.class), null, null);
                // AuthorRepository needs both the Android Context and the DAO.
                final AuthorDao authorDao = (AuthorDao) componentContainer.resolve(ClassRef.of(AuthorDao.class), null, null);
                final Context context = (Context) rawContext;
                return new AuthorRepository(context, authorDao);
            }
            case 16: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // ThemeSource depends only on the Android Context. Case 21 and the default branch
                // resolve ThemeSource, so they depend on this binding.
                final Context context = (Context) componentContainer.resolve(ClassRef.of(Context.class), null, null);
                return new ThemeSource(context);
            }
            case 17: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // WallpaperPersistence is built from the AppUseDao alone.
                final AppUseDao appUseDao = (AppUseDao) componentContainer.resolve(ClassRef.of(AppUseDao.class), null, null);
                return new WallpaperPersistence(appUseDao);
            }
            case 18: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // ThemeDefinitionLookup has no dependencies. The container is still cast, so a
                // wrong container type fails here too.
                return new ThemeDefinitionLookup();
            }
            case 19: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // WallpaperLoader obtains its data through the ManifestFetcher resolved here.
                final ManifestFetcher manifestFetcher = (ManifestFetcher) componentContainer.resolve(ClassRef.of(ManifestFetcher.class), null, null);
                return new WallpaperLoader(manifestFetcher);
            }
            case 20: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // WallpaperHolder is created with no dependencies. Cases 1 and 12 resolve this
                // type from the container.
                return new WallpaperHolder();
            }
            case 21: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                // The Context is resolved, but only the ThemeSource is passed to WallpaperDecoder.
                final Object rawContext = componentContainer.resolve(ClassRef.of(Context.class), null, null);
                final ThemeSource themeSource = (ThemeSource) componentContainer.resolve(ClassRef.of(ThemeSource.class), null, null);
                final Context context = (Context) rawContext;
                return new WallpaperDecoder(themeSource);
            }
            // This branch also serves every id outside 0 to 21. It builds WallpaperRepository from
            // eight dependencies, passed in the order context, constants, definition lookup, item
            // source, theme source, loader, persister and remote. Case 12 resolves
            // WallpaperRepository, so creating a WallpaperController pulls in this whole chain.
            default: {
                final ComponentContainer componentContainer = (ComponentContainer) container;
                final CreationScope scope = (CreationScope) parameters;
                final Object rawContext = componentContainer.resolve(ClassRef.of(Context.class), null, null);
                final Object rawConstantsHolder = componentContainer.resolve(ClassRef.of(ConstantsHolder.class), null, null);
                final Object rawDefinitionLookup = componentContainer.resolve(ClassRef.of(ThemeDefinitionLookup.class), null, null);
                final Object rawItemSource = componentContainer.resolve(ClassRef.of(ItemSource.class), null, null);
                final Object rawThemeSource = componentContainer.resolve(ClassRef.of(ThemeSource.class), null, null);
                final Object rawWallpaperLoader = componentContainer.resolve(ClassRef.of(WallpaperLoader.class), null, null);
                final Object rawWallpaperPersister = componentContainer.resolve(ClassRef.of(WallpaperPersister.class), null, null);
                final ThemeRemote themeRemote = (ThemeRemote) componentContainer.resolve(ClassRef.of(ThemeRemote.class), null, null);
                final WallpaperPersister wallpaperPersister = (WallpaperPersister) rawWallpaperPersister;
                final WallpaperLoader wallpaperLoader = (WallpaperLoader) rawWallpaperLoader;
                final ThemeSource themeSource = (ThemeSource) rawThemeSource;
                final ItemSource itemSource = (ItemSource) rawItemSource;
                final ThemeDefinitionLookup definitionLookup = (ThemeDefinitionLookup) rawDefinitionLookup;
                final ConstantsHolder constantsHolder = (ConstantsHolder) rawConstantsHolder;
                final Context context = (Context) rawContext;
                return new WallpaperRepository(context, constantsHolder, definitionLookup, itemSource, themeSource, wallpaperLoader, wallpaperPersister, themeRemote);
            }
        }
    }
}

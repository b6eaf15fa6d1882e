/*
 * Builds the launcher's search-related components from one large set of host objects and collects
 * them in allComponents. The constructor creates each component, handing several of them the same
 * context, preferences, searchBar, listingItemHost or coroutineScope objects. Two of them also
 * share a SearchCache that no field keeps. Every component field is created exactly once, and
 * allComponents holds all eighteen of them, so code walking that list reaches each one.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class SearchComponents {
    public final PreferenceStore2 localStore;
    public final ItemDao iconRepository;
    public final FolderDao folderRepository;
    public final WeatherLocationSource settingsRepository;
    public final FolderDao widgetRepository;
    public final Worker primaryWorker;
    public final PreferenceStore2 remoteStore;
    public final GestureController gestureHandler;
    public final LayoutPresenter layoutManager;
    public final LoaderTask observer;
    public final LoaderTask secondObserver;
    public final IconLoader iconLoader;
    public final SearchIndex searchController;
    public final PageRenderer pageController;
    public final Worker secondaryWorker;
    public final DragHandler dragHandler;
    public final PrivateSpaceItem mainDispatcher;
    public final NotificationBridge notificationManager;
    public final List allComponents;

    /**
     * Order matters only where one component is built from another: the SearchCache must exist
     * before searchController and pageController, and every field must be assigned before the list
     * at the end is built.
     */
    public SearchComponents(SearchBar searchBar, CoroutineScopeWrapper coroutineScope, HostState hostState, TimeSource timeSource, Context context, Database database, PreferenceStore preferences, AppContext appContext, DispatchContext dispatchContext, PermissionHost permissionHost, PageHost pageHost, ObserverSource observerSource, ResourceSource resourceSource, SearchHost searchHost, TaskDispatcher dispatcher, CallState callState, GestureSource gestureSource, ShortcutIndex shortcutIndex, RenderConfig renderConfig, ListingItemHost listingItemHost, ItemFactory itemFactory, AppComponents appComponents) {
        // localStore and remoteStore are both PreferenceStore2 but take different arguments:
        // resourceSource for the local one, searchBar for the remote one.
        this.localStore = new PreferenceStore2(resourceSource, listingItemHost, context);
        this.remoteStore = new PreferenceStore2(context, searchBar, listingItemHost);
        this.iconRepository = new ItemDao(context, database, preferences, appContext);
        this.folderRepository = new FolderDao(context, database, preferences, appContext);
        this.settingsRepository = new WeatherLocationSource(context, preferences);
        // widgetRepository is a second FolderDao built from searchHost instead of the database.
        this.widgetRepository = new FolderDao(context, preferences, appContext, searchHost);
        // The leading 0 here and 1 in secondaryWorker select which kind of Worker is made from the
        // same class.
        this.primaryWorker = new Worker(0, context, searchHost);
        // These locals refer to the same objects as their fields and are used only when building
        // allComponents.
        Worker worker = this.primaryWorker;
        FolderDao widgets = this.widgetRepository;
        WeatherLocationSource settings = this.settingsRepository;
        PreferenceStore2 store = this.localStore;
        this.layoutManager = new LayoutPresenter(permissionHost, pageHost, appComponents, coroutineScope, searchBar, listingItemHost, context);
        this.gestureHandler = new GestureController(context, callState, gestureSource, shortcutIndex, coroutineScope, searchBar, listingItemHost);
        // The two loaders differ only in their integer argument, 1 against 3, and in the
        // PreferenceSlot index, 0 against 1.
        this.observer = new LoaderTask(observerSource, context, 1, new PreferenceSlot(preferences, 0));
        this.secondObserver = new LoaderTask(observerSource, context, 3, new PreferenceSlot(preferences, 1));
        // One cache is shared by searchController and pageController and is kept by no field, so
        // only those two can reach it.
        SearchCache searchCache = new SearchCache(searchHost);
        this.iconLoader = new IconLoader(context, searchHost);
        this.searchController = new SearchIndex(context, searchHost, searchCache);
        this.pageController = new PageRenderer(searchHost, searchCache, searchBar, renderConfig);
        this.secondaryWorker = new Worker(1, observerSource, listingItemHost);
        this.dragHandler = new DragHandler(searchBar, listingItemHost);
        this.mainDispatcher = new PrivateSpaceItem(context, coroutineScope, dispatchContext, hostState, timeSource, listingItemHost, itemFactory, dispatcher, callState);
        this.notificationManager = new NotificationBridge(context, coroutineScope, searchBar, listingItemHost);
        // The list order is not the construction order: remoteStore comes after primaryWorker, and
        // settingsRepository and widgetRepository come before it. Anything that iterates the list
        // sees this order.
        this.allComponents = CollectionFactory.listOf(new Component[]{store, this.iconRepository, this.folderRepository, settings, widgets, worker, this.remoteStore, this.gestureHandler, this.layoutManager, this.observer, this.secondObserver, this.iconLoader, this.searchController, this.pageController, this.secondaryWorker, this.dragHandler, this.mainDispatcher, this.notificationManager});
    }
}

/*
 * Supplies objects to a Koin dependency container. One class implements Kotlin's two-argument
 * function type, so each instance can act as the creation lambda for a single definition, and a
 * numeric id fixed at construction decides which definition that is. When the container calls
 * invoke with the requesting scope and the definition parameters, the id picks one switch branch.
 * Most branches look up each constructor dependency from the scope by type, with no qualifier, and
 * build the result from those lookups. Ids 0 to 28 map to the types listed. Every other id builds
 * a TokenManager and registers it as a listener before returning it.
 */
package b;

import app.launcher.*;
import app.launcher.ShortcutIndex;
import app.launcher.PermissionHost;
import app.launcher.ItemSource;
import app.launcher.HomeScreen;
import app.launcher.DialogContext;
import app.launcher.AppDrawer;
import app.launcher.AppContext;
import app.launcher.ActivityHost;
import app.launcher.ShortcutRepository;
import app.launcher.HomeRepository;
import app.launcher.ConsentState;
import app.launcher.VibrationHelper;
import app.launcher.SettingsStore;
import kotlinx.serialization.json.Json;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.categorization.CategoryBindingKey;
import dralalio.launcher.niagarald.NiagaraldManagerImpl;
import dralalio.launcher.play_store.PlayStoreManager;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.WallpaperThemeManager;

import app.launcher.ClassRef;

import kotlinx.coroutines.CoroutineScope;
import dralalio.launcher.icon.IconShape;
import app.launcher.CallState;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Implemented against the raw Function2 type, so invoke receives and returns plain Object values
 * and every branch that uses its arguments must cast them itself. Koin's definition lambdas have
 * this shape, with the receiver scope first and the parameters second.
 */
public final class ServiceFactory implements Function2 {

    /**
     * Selects the branch that invoke runs. It is fixed at construction, so one instance always
     * produces the same kind of object, and values outside 0 to 28 reach the default branch.
     */
    public final int id;

    /**
     * Accepts any int without checking it. For example, an id of 29 or -1 is stored as given and
     * later yields a TokenManager through the default branch.
     */
    public ServiceFactory(int id) {
        this.id = id;
    }

    /**
     * Nothing in this method caches a result, so each call resolves the dependencies again and
     * constructs a new object.
     */
    @Override
    public final Object invoke(final Object _container, final Object _params) {
        // Dispatches on the stored id. Java evaluates constructor arguments left to right, so
        // within a branch the dependencies are looked up in the order they are written, and the
        // first type without a binding stops the branch before its object is created.
        switch (id) {
            case 0:
                // The cast requires the container to pass a Scope. A null second argument would
                // still cast to ParametersHolder without error.
                Scope c = (Scope) _container;
                ParametersHolder p = (ParametersHolder) _params;
                // Each lookup passes a null qualifier and null parameters, so the scope returns
                // its default, unnamed binding for that class. The five results become the
                // constructor arguments in the order shown.
                return new SettingsScreenModel(
                        (CoroutineScope) c.get(ClassRef.of(CoroutineScope.class), null, null),
                        (FeedDao) c.get(ClassRef.of(FeedDao.class), null, null),
                        (AppContext) c.get(ClassRef.of(AppContext.class), null, null),
                        (IconCache) c.get(ClassRef.of(IconCache.class), null, null),
                        (SharedPreferences) c.get(ClassRef.of(SharedPreferences.class), null, null)
                );
            // Branch 1 reads the same SharedPreferences and Json keys as other
            // branches, so they see whatever single binding the container holds for those types.
            case 1:
                Scope c0 = (Scope) _container;
                ParametersHolder p0 = (ParametersHolder) _params;
                // Builds the theme manager from seven bindings, including the Json instance and
                // WallpaperLoader. The LauncherScope lookup runs first, so a missing LauncherScope
                // fails before Context or the preferences are resolved.
                return new WallpaperThemeManager(
                        (LauncherScope) c0.get(ClassRef.of(LauncherScope.class), null, null),
                        (Context) c0.get(ClassRef.of(Context.class), null, null),
                        (SharedPreferences) c0.get(ClassRef.of(SharedPreferences.class), null, null),
                        (AppSettings) c0.get(ClassRef.of(AppSettings.class), null, null),
                        (Json) c0.get(ClassRef.of(Json.class), null, null),
                        (ThemeColors) c0.get(ClassRef.of(ThemeColors.class), null, null),
                        (WallpaperLoader) c0.get(ClassRef.of(WallpaperLoader.class), null, null)
                );
            case 2:
                Scope c1 = (Scope) _container;
                ParametersHolder p1 = (ParametersHolder) _params;
                // Needs only the Android Context, a CoroutineScope and the SharedPreferences
                // binding, resolved in that order.
                return new ShortcutRepository(
                        (Context) c1.get(ClassRef.of(Context.class), null, null),
                        (CoroutineScope) c1.get(ClassRef.of(CoroutineScope.class), null, null),
                        (SharedPreferences) c1.get(ClassRef.of(SharedPreferences.class), null, null)
                );
            case 3:
                Scope c2 = (Scope) _container;
                ParametersHolder p2 = (ParametersHolder) _params;
                // the item source is resolved before the dialog context
                Context notificationContext = (Context) c2.get(ClassRef.of(Context.class), null, null);
                // Holding the first two lookups in locals fixes their order before the constructor
                // call. The DialogContext is then resolved inside the argument list and passed
                // between them as the second argument.
                ItemSource notificationItems = (ItemSource) c2.get(ClassRef.of(ItemSource.class), null, null);
                return new NotificationRepository(
                        notificationContext,
                        (DialogContext) c2.get(ClassRef.of(DialogContext.class), null, null),
                        notificationItems
                );
            case 4:
                Scope c3 = (Scope) _container;
                ParametersHolder p3 = (ParametersHolder) _params;
                // WidgetSettings and WidgetRepository in case 8 both take the WidgetStore binding,
                // so each receives whatever instance the scope supplies for that type.
                return new WidgetSettings(
                        (Context) c3.get(ClassRef.of(Context.class), null, null),
                        (SharedPreferences) c3.get(ClassRef.of(SharedPreferences.class), null, null),
                        (WidgetStore) c3.get(ClassRef.of(WidgetStore.class), null, null),
                        (DialogContext) c3.get(ClassRef.of(DialogContext.class), null, null),
                        (SettingsStore) c3.get(ClassRef.of(SettingsStore.class), null, null)
                );
            case 5:
                Scope c4 = (Scope) _container;
                ParametersHolder p4 = (ParametersHolder) _params;
                // Builds LauncherSettings from six bindings, ending with ResourceProvider. Case 11
                // gets its LauncherSettings through a scope lookup rather than by running this
                // branch.
                return new LauncherSettings(
                        (Context) c4.get(ClassRef.of(Context.class), null, null),
                        (SettingsStore) c4.get(ClassRef.of(SettingsStore.class), null, null),
                        (SharedPreferences) c4.get(ClassRef.of(SharedPreferences.class), null, null),
                        (IconPackManager) c4.get(ClassRef.of(IconPackManager.class), null, null),
                        (BadgeManager) c4.get(ClassRef.of(BadgeManager.class), null, null),
                        (ResourceProvider) c4.get(ClassRef.of(ResourceProvider.class), null, null)
                );
            case 6:
                Scope c5 = (Scope) _container;
                ParametersHolder p5 = (ParametersHolder) _params;
                // The first four dependencies are captured in locals, so they are resolved before
                // the three extra lookups below. Those lookups in turn run before SearchProvider
                // and TaskScheduler are resolved inside the constructor call.
                Context searchContext = (Context) c5.get(ClassRef.of(Context.class), null, null);
                SharedPreferences searchPreferences = (SharedPreferences) c5.get(ClassRef.of(SharedPreferences.class), null, null);
                Database searchDatabase = (Database) c5.get(ClassRef.of(Database.class), null, null);
                Json searchPlayStoreClient = (Json) c5.get(ClassRef.of(Json.class), null, null);
                // resolved here but not passed on
                c5.get(ClassRef.of(BillingClient.class), null, null);
                // Like the BillingClient lookup above it, this result is discarded, yet a missing
                // PreferenceStore binding still makes the whole branch fail before SearchSettings
                // is created.
                c5.get(ClassRef.of(PreferenceStore.class), null, null);
                c5.get(ClassRef.of(SearchBackend.class), null, null);
                // The Json instance held in searchPlayStoreClient goes in the fourth position,
                // followed by the two dependencies resolved inline.
                return new SearchSettings(
                        searchContext,
                        searchPreferences,
                        searchDatabase,
                        searchPlayStoreClient,
                        (SearchProvider) c5.get(ClassRef.of(SearchProvider.class), null, null),
                        (TaskScheduler) c5.get(ClassRef.of(TaskScheduler.class), null, null)
                );
            case 7:
                Scope c6 = (Scope) _container;
                ParametersHolder p6 = (ParametersHolder) _params;
                // Combines the LauncherConfig binding with a CoroutineScope, the icon pack manager
                // and the Database, all resolved after the Context.
                return new ConfigRepository(
                        (Context) c6.get(ClassRef.of(Context.class), null, null),
                        (LauncherConfig) c6.get(ClassRef.of(LauncherConfig.class), null, null),
                        (CoroutineScope) c6.get(ClassRef.of(CoroutineScope.class), null, null),
                        (IconPackManager) c6.get(ClassRef.of(IconPackManager.class), null, null),
                        (Database) c6.get(ClassRef.of(Database.class), null, null)
                );
            case 8:
                Scope c7 = (Scope) _container;
                ParametersHolder p7 = (ParametersHolder) _params;
                // Makes four lookups. Two of them, WallpaperLoader and WidgetStore, are also
                // requested by cases 1 and 4.
                return new WidgetRepository(
                        (Context) c7.get(ClassRef.of(Context.class), null, null),
                        (SharedPreferences) c7.get(ClassRef.of(SharedPreferences.class), null, null),
                        (WallpaperLoader) c7.get(ClassRef.of(WallpaperLoader.class), null, null),
                        (WidgetStore) c7.get(ClassRef.of(WidgetStore.class), null, null)
                );
            case 9:
                Scope c8 = (Scope) _container;
                ParametersHolder p8 = (ParametersHolder) _params;
                // The smallest branch with more than one argument, since only a Context and a
                // ResourceProvider are resolved.
                return new LauncherModelLoader(
                        (Context) c8.get(ClassRef.of(Context.class), null, null),
                        (ResourceProvider) c8.get(ClassRef.of(ResourceProvider.class), null, null)
                );
            case 10:
                Scope c9 = (Scope) _container;
                ParametersHolder p9 = (ParametersHolder) _params;
                // Pulls LauncherConfig as case 7 does and IconLoader2 as cases 14 to 16 do,
                // alongside LabelDao and PermissionHost.
                return new ThemeRepository2(
                        (Context) c9.get(ClassRef.of(Context.class), null, null),
                        (LabelDao) c9.get(ClassRef.of(LabelDao.class), null, null),
                        (LauncherConfig) c9.get(ClassRef.of(LauncherConfig.class), null, null),
                        (PermissionHost) c9.get(ClassRef.of(PermissionHost.class), null, null),
                        (IconLoader2) c9.get(ClassRef.of(IconLoader2.class), null, null)
                );
            case 11:
                Scope c10 = (Scope) _container;
                ParametersHolder p10 = (ParametersHolder) _params;
                // The LauncherSettings argument comes from the scope, not from running case 5, so
                // this branch depends on whatever definition the scope holds for that type.
                // ResourceProvider is resolved first.
                return new DockRepository(
                        (ResourceProvider) c10.get(ClassRef.of(ResourceProvider.class), null, null),
                        (PreferenceStore) c10.get(ClassRef.of(PreferenceStore.class), null, null),
                        (SharedPreferences) c10.get(ClassRef.of(SharedPreferences.class), null, null),
                        (DockManager) c10.get(ClassRef.of(DockManager.class), null, null),
                        (LauncherSettings) c10.get(ClassRef.of(LauncherSettings.class), null, null),
                        (IconPackManager) c10.get(ClassRef.of(IconPackManager.class), null, null)
                );
            case 12:
                Scope c11 = (Scope) _container;
                ParametersHolder p11 = (ParametersHolder) _params;
                // Makes nine lookups, starting with the Marker binding and ending with
                // ConsentState. The CoroutineScope is resolved eighth, after BadgeManager.
                return new FavoritesRepository(
                        (Marker) c11.get(ClassRef.of(Marker.class), null, null),
                        (SharedPreferences) c11.get(ClassRef.of(SharedPreferences.class), null, null),
                        (SettingsStore) c11.get(ClassRef.of(SettingsStore.class), null, null),
                        (ShortcutIndex) c11.get(ClassRef.of(ShortcutIndex.class), null, null),
                        (CallState) c11.get(ClassRef.of(CallState.class), null, null),
                        (DialogContext) c11.get(ClassRef.of(DialogContext.class), null, null),
                        (BadgeManager) c11.get(ClassRef.of(BadgeManager.class), null, null),
                        (CoroutineScope) c11.get(ClassRef.of(CoroutineScope.class), null, null),
                        (ConsentState) c11.get(ClassRef.of(ConsentState.class), null, null)
                );
            case 13:
                Scope c12 = (Scope) _container;
                ParametersHolder p12 = (ParametersHolder) _params;
                // Starts with HostState, which only this branch and case 19 request, and ends with
                // WidgetStore. ConsentState is also requested by case 12.
                return new HomeRepository(
                        (HostState) c12.get(ClassRef.of(HostState.class), null, null),
                        (ResourceProvider) c12.get(ClassRef.of(ResourceProvider.class), null, null),
                        (Context) c12.get(ClassRef.of(Context.class), null, null),
                        (SharedPreferences) c12.get(ClassRef.of(SharedPreferences.class), null, null),
                        (SettingsStore) c12.get(ClassRef.of(SettingsStore.class), null, null),
                        (ConsentState) c12.get(ClassRef.of(ConsentState.class), null, null),
                        (CoroutineScope) c12.get(ClassRef.of(CoroutineScope.class), null, null),
                        (WidgetStore) c12.get(ClassRef.of(WidgetStore.class), null, null)
                );
            case 14:
                Scope c13 = (Scope) _container;
                ParametersHolder p13 = (ParametersHolder) _params;
                // Needs ScreenController, WidgetHost and UsageMonitor, which no other branch
                // requests, after the Context, CoroutineScope and IconLoader2 that several
                // branches share.
                return new ScreenRepository(
                        (Context) c13.get(ClassRef.of(Context.class), null, null),
                        (CoroutineScope) c13.get(ClassRef.of(CoroutineScope.class), null, null),
                        (IconLoader2) c13.get(ClassRef.of(IconLoader2.class), null, null),
                        (ScreenController) c13.get(ClassRef.of(ScreenController.class), null, null),
                        (WidgetHost) c13.get(ClassRef.of(WidgetHost.class), null, null),
                        (UsageMonitor) c13.get(ClassRef.of(UsageMonitor.class), null, null)
                );
            case 15:
                Scope c14 = (Scope) _container;
                ParametersHolder p14 = (ParametersHolder) _params;
                // With ten dependencies this is one of the widest branches. ActivityHost comes
                // first and AppListStore, which is requested nowhere else, comes last.
                return new AppListRepository(
                        (ActivityHost) c14.get(ClassRef.of(ActivityHost.class), null, null),
                        (IconLoader2) c14.get(ClassRef.of(IconLoader2.class), null, null),
                        (DialogContext) c14.get(ClassRef.of(DialogContext.class), null, null),
                        (Database) c14.get(ClassRef.of(Database.class), null, null),
                        (AppContext) c14.get(ClassRef.of(AppContext.class), null, null),
                        (Context) c14.get(ClassRef.of(Context.class), null, null),
                        (WidgetStore) c14.get(ClassRef.of(WidgetStore.class), null, null),
                        (AppDrawer) c14.get(ClassRef.of(AppDrawer.class), null, null),
                        (SharedPreferences) c14.get(ClassRef.of(SharedPreferences.class), null, null),
                        (AppListStore) c14.get(ClassRef.of(AppListStore.class), null, null)
                );
            case 16:
                Scope c15 = (Scope) _container;
                ParametersHolder p15 = (ParametersHolder) _params;
                // Resolves HomeScreen first and adds TaskManager and QuickSearch at the end, for
                // eight lookups in total.
                return new FolderRepository(
                        (HomeScreen) c15.get(ClassRef.of(HomeScreen.class), null, null),
                        (Context) c15.get(ClassRef.of(Context.class), null, null),
                        (IconLoader2) c15.get(ClassRef.of(IconLoader2.class), null, null),
                        (ResourceProvider) c15.get(ClassRef.of(ResourceProvider.class), null, null),
                        (CoroutineScope) c15.get(ClassRef.of(CoroutineScope.class), null, null),
                        (AppContext) c15.get(ClassRef.of(AppContext.class), null, null),
                        (TaskManager) c15.get(ClassRef.of(TaskManager.class), null, null),
                        (QuickSearch) c15.get(ClassRef.of(QuickSearch.class), null, null)
                );
            case 17:
                Scope c16 = (Scope) _container;
                ParametersHolder p16 = (ParametersHolder) _params;
                // Makes ten lookups. BillingClient is resolved fourth, after CallState, and the
                // two SignIn types come last, so a failure there happens only after the eight
                // earlier bindings were obtained.
                return new SignInRequest(
                        (Context) c16.get(ClassRef.of(Context.class), null, null),
                        (DialogContext) c16.get(ClassRef.of(DialogContext.class), null, null),
                        (CallState) c16.get(ClassRef.of(CallState.class), null, null),
                        (BillingClient) c16.get(ClassRef.of(BillingClient.class), null, null),
                        (UserManager) c16.get(ClassRef.of(UserManager.class), null, null),
                        (CoroutineScope) c16.get(ClassRef.of(CoroutineScope.class), null, null),
                        (WorkspaceManager) c16.get(ClassRef.of(WorkspaceManager.class), null, null),
                        (AppUpdateManager) c16.get(ClassRef.of(AppUpdateManager.class), null, null),
                        (SignInStore) c16.get(ClassRef.of(SignInStore.class), null, null),
                        (SignInTracker) c16.get(ClassRef.of(SignInTracker.class), null, null)
                );
            case 18:
                // Returns without touching either argument. No cast is made and no dependency is
                // resolved, so this id succeeds whatever container and parameters are passed.
                return new NoOpInitializer();
            case 19:
                Scope c17 = (Scope) _container;
                ParametersHolder p17 = (ParametersHolder) _params;
                // Pairs the ActivityHost binding also used by case 15 and the HostState binding
                // also used by case 13 with ItemSource and SearchIndex.
                return new SearchRepository(
                        (ActivityHost) c17.get(ClassRef.of(ActivityHost.class), null, null),
                        (Context) c17.get(ClassRef.of(Context.class), null, null),
                        (HostState) c17.get(ClassRef.of(HostState.class), null, null),
                        (ItemSource) c17.get(ClassRef.of(ItemSource.class), null, null),
                        (SearchIndex) c17.get(ClassRef.of(SearchIndex.class), null, null)
                );
            case 20:
                Scope c18 = (Scope) _container;
                ParametersHolder p18 = (ParametersHolder) _params;
                // Takes ten bindings, from BillingClient through CategoryBindingKey, which is the
                // only type here imported from the categorization package.
                return new AppCatalogImpl(
                        (BillingClient) c18.get(ClassRef.of(BillingClient.class), null, null),
                        (ShortcutIndex) c18.get(ClassRef.of(ShortcutIndex.class), null, null),
                        (LaunchAnalyzer) c18.get(ClassRef.of(LaunchAnalyzer.class), null, null),
                        (MetricsReporter) c18.get(ClassRef.of(MetricsReporter.class), null, null),
                        (SettingsStore) c18.get(ClassRef.of(SettingsStore.class), null, null),
                        (SharedPreferences) c18.get(ClassRef.of(SharedPreferences.class), null, null),
                        (UsageTracker) c18.get(ClassRef.of(UsageTracker.class), null, null),
                        (Marker) c18.get(ClassRef.of(Marker.class), null, null),
                        (SyncScheduler) c18.get(ClassRef.of(SyncScheduler.class), null, null),
                        (CategoryBindingKey) c18.get(ClassRef.of(CategoryBindingKey.class), null, null)
                );
            case 21:
                Scope c19 = (Scope) _container;
                ParametersHolder p19 = (ParametersHolder) _params;
                // Uses ColorPreferences, which case 25 also requests, and FolderSettings, which
                // only this branch requests.
                return new FolderPresenter(
                        (ColorPreferences) c19.get(ClassRef.of(ColorPreferences.class), null, null),
                        (AppContext) c19.get(ClassRef.of(AppContext.class), null, null),
                        (WidgetStore) c19.get(ClassRef.of(WidgetStore.class), null, null),
                        (SharedPreferences) c19.get(ClassRef.of(SharedPreferences.class), null, null),
                        (FolderSettings) c19.get(ClassRef.of(FolderSettings.class), null, null)
                );
            case 22:
                Scope c20 = (Scope) _container;
                ParametersHolder p20 = (ParametersHolder) _params;
                // Makes nine lookups. IconShape and ShapeSelector are resolved one after the
                // other, after the ColorPalette2 binding, and VibrationHelper comes last.
                return new IconSettingsModel(
                        (Context) c20.get(ClassRef.of(Context.class), null, null),
                        (SharedPreferences) c20.get(ClassRef.of(SharedPreferences.class), null, null),
                        (ItemSource) c20.get(ClassRef.of(ItemSource.class), null, null),
                        (ColorPalette2) c20.get(ClassRef.of(ColorPalette2.class), null, null),
                        (IconShape) c20.get(ClassRef.of(IconShape.class), null, null),
                        (ShapeSelector) c20.get(ClassRef.of(ShapeSelector.class), null, null),
                        (WidgetStore) c20.get(ClassRef.of(WidgetStore.class), null, null),
                        (CoroutineScope) c20.get(ClassRef.of(CoroutineScope.class), null, null),
                        (VibrationHelper) c20.get(ClassRef.of(VibrationHelper.class), null, null)
                );
            case 23:
                Scope c21 = (Scope) _container;
                ParametersHolder p21 = (ParametersHolder) _params;
                // The only branch whose constructor takes a single dependency, the
                // SharedPreferences binding.
                return new PreferencesRepository(
                        (SharedPreferences) c21.get(ClassRef.of(SharedPreferences.class), null, null)
                );
            case 24:
                Scope c22 = (Scope) _container;
                ParametersHolder p22 = (ParametersHolder) _params;
                // Resolves Context, Json and SharedPreferences in that order. These are the same
                // three types that case 1 also draws on.
                return new PlayStoreManager(
                        (Context) c22.get(ClassRef.of(Context.class), null, null),
                        (Json) c22.get(ClassRef.of(Json.class), null, null),
                        (SharedPreferences) c22.get(ClassRef.of(SharedPreferences.class), null, null)
                );
            case 25:
                Scope c23 = (Scope) _container;
                ParametersHolder p23 = (ParametersHolder) _params;
                // The widest branch, with thirteen lookups. HomeLayout comes first and
                // BadgeManager last, with CacheDao, IconStore and RecentsStore in between.
                return new HomeViewModel(
                        (HomeLayout) c23.get(ClassRef.of(HomeLayout.class), null, null),
                        (IconPackProvider) c23.get(ClassRef.of(IconPackProvider.class), null, null),
                        (ColorPreferences) c23.get(ClassRef.of(ColorPreferences.class), null, null),
                        (IconHolderProvider) c23.get(ClassRef.of(IconHolderProvider.class), null, null),
                        (AppContext) c23.get(ClassRef.of(AppContext.class), null, null),
                        (SyncScheduler) c23.get(ClassRef.of(SyncScheduler.class), null, null),
                        (CacheDao) c23.get(ClassRef.of(CacheDao.class), null, null),
                        (ColorExtractor) c23.get(ClassRef.of(ColorExtractor.class), null, null),
                        (IconStore) c23.get(ClassRef.of(IconStore.class), null, null),
                        (ClipboardHelper) c23.get(ClassRef.of(ClipboardHelper.class), null, null),
                        (RecentsStore) c23.get(ClassRef.of(RecentsStore.class), null, null),
                        (ThemedIconRenderer) c23.get(ClassRef.of(ThemedIconRenderer.class), null, null),
                        (BadgeManager) c23.get(ClassRef.of(BadgeManager.class), null, null)
                );
            case 26:
                Scope c24 = (Scope) _container;
                ParametersHolder p24 = (ParametersHolder) _params;
                // Takes six bindings, starting with SettingsStore and ending with the Json
                // instance.
                return new ShortcutPresenter(
                        (SettingsStore) c24.get(ClassRef.of(SettingsStore.class), null, null),
                        (SharedPreferences) c24.get(ClassRef.of(SharedPreferences.class), null, null),
                        (ShortcutIndex) c24.get(ClassRef.of(ShortcutIndex.class), null, null),
                        (BillingClient) c24.get(ClassRef.of(BillingClient.class), null, null),
                        (MetricsReporter) c24.get(ClassRef.of(MetricsReporter.class), null, null),
                        (Json) c24.get(ClassRef.of(Json.class), null, null)
                );
            case 27:
                Scope c25 = (Scope) _container;
                ParametersHolder p25 = (ParametersHolder) _params;
                // Needs SharedPreferences, PreferenceStore and BackupManager, resolved in that
                // order.
                return new BackupRepository(
                        (SharedPreferences) c25.get(ClassRef.of(SharedPreferences.class), null, null),
                        (PreferenceStore) c25.get(ClassRef.of(PreferenceStore.class), null, null),
                        (BackupManager) c25.get(ClassRef.of(BackupManager.class), null, null)
                );
            case 28:
                Scope c26 = (Scope) _container;
                ParametersHolder p26 = (ParametersHolder) _params;
                // resolved here but not passed on
                c26.get(ClassRef.of(DeepLinkRouter.class), null, null);
                // The handler has no constructor arguments, yet the lookup above still runs first,
                // so this branch fails if the scope has no DeepLinkRouter binding.
                return new DeepLinkHandler();
            // Reached for every id not listed above, including negative ones. For example, new
            // ServiceFactory(30) lands here.
            default:
                Scope c27 = (Scope) _container;
                ParametersHolder p27 = (ParametersHolder) _params;
                // The CoroutineScope and BadgeManager results are not kept, but their lookups
                // still run, so both bindings must exist for this branch to succeed.
                c27.get(ClassRef.of(CoroutineScope.class), null, null);
                // The binding resolved as BillingClient is later cast to NiagaraldManagerImpl to
                // reach its listeners collection, so this branch needs that binding to be an
                // instance of that class.
                BillingClient billingClient = (BillingClient) c27.get(ClassRef.of(BillingClient.class), null, null);
                c27.get(ClassRef.of(BadgeManager.class), null, null);
                // A new TokenManager is created on each call to this branch. It is registered with
                // the listeners of the resolved billing client before being returned, so the
                // caller receives an instance that is already subscribed there.
                TokenManager instance = new TokenManager();

                ((NiagaraldManagerImpl) billingClient).listeners.register(instance);

                // The log call runs only after registration returns, so a failure in the cast or
                // in the register call skips both the log entry and the return.
                FirebaseLogger.INSTANCE.log("Initialized FirebaseTokenManagerImpl NiagaraldManager listener");
                return instance;
        }
    }
}

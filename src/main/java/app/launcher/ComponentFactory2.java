/*
 * Builds launcher components on demand from a Koin Scope, with factoryId choosing which of the
 * thirty constructors runs when invoke is called. Each branch asks the receiver scope for every
 * constructor argument by type, passing null for both qualifier and parameters, then casts each
 * result and returns the new object. Several branches request types that other branches construct,
 * such as ItemEventDispatcher, PermissionController, UpdateChecker, AppColorStore,
 * ColorPreferences, IconStyleManager, TermsMigrationManager and AccessibilityState, so those
 * branches only work if the scope can also supply those types. Nothing but factoryId is stored, so
 * one instance can be invoked any number of times.
 */
package app.launcher;

import kotlinx.serialization.json.Json;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.icon.IconShape;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/**
 * The raw Function2 has the shape Koin uses for a definition, a lambda with a Scope receiver and a
 * parameters argument; invoke's first argument is that receiver.
 */
public final class ComponentFactory2 implements Function2 {
    // Selects which component create() builds.
    public final int factoryId;

    /**
     * Any int is accepted without a range check; values outside 0 to 28, negatives included, reach
     * the default branch later, so a wrong id yields a SettingsSync instead of an error.
     */
    public ComponentFactory2(int factoryId) {
        this.factoryId = factoryId;
    }

    /**
     * Returns a fresh object on every call. The receiver must be a Scope, or the cast in whichever
     * branch runs throws ClassCastException, and each looked-up value is cast to its constructor
     * parameter type, so a binding of the wrong type also fails here. Java evaluates arguments
     * left to right, so lookups happen in parameter order and the first lookup that throws stops
     * the branch before the constructor runs.
     */
    @Override
    public final Object invoke(Object $receiver, Object parameters) {
        // Declared once but assigned inside each branch, where the same receiver cast repeats.
        Scope resolver;
        // Example: factoryId 4 looks up one ItemSource and returns an ItemEventDispatcher built
        // from it, while factoryId 29 or -1 lands in default and yields a SettingsSync.
        switch (factoryId) {
            case 0:
                resolver = ((Scope) $receiver);
                // Needs SerialTypeMarker and ActivityInfoHolder; both types are requested again in
                // case 9, and ActivityInfoHolder also in case 28.
                return new ActivityInfoResolver((SerialTypeMarker) resolver.get(ClassRef.of(SerialTypeMarker.class), null, null), (ActivityInfoHolder) resolver.get(ClassRef.of(ActivityInfoHolder.class), null, null));
            case 1:
                resolver = ((Scope) $receiver);
                // Database and DispatchContext are requested here and again in cases 2 and 28, so
                // those three components rely on the same two scope bindings.
                return new BadgeResolver((Context) resolver.get(ClassRef.of(Context.class), null, null), (Database) resolver.get(ClassRef.of(Database.class), null, null), (DispatchContext) resolver.get(ClassRef.of(DispatchContext.class), null, null));
            case 2:
                resolver = ((Scope) $receiver);
                // Nine lookups in parameter order. CollectorHost, requested here, is also
                // requested by cases 6, 8, 11, 12, 13, 15, 22, 24 and 26.
                return new DatabaseSync((DispatchContext) resolver.get(ClassRef.of(DispatchContext.class), null, null), (Database) resolver.get(ClassRef.of(Database.class), null, null), (CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null), (Context) resolver.get(ClassRef.of(Context.class), null, null), (SerialTypeMarker) resolver.get(ClassRef.of(SerialTypeMarker.class), null, null), (PreferenceStore) resolver.get(ClassRef.of(PreferenceStore.class), null, null), (AppContext) resolver.get(ClassRef.of(AppContext.class), null, null), (ActivityHost) resolver.get(ClassRef.of(ActivityHost.class), null, null), (DatabaseObserver) resolver.get(ClassRef.of(DatabaseObserver.class), null, null));
            case 3:
                resolver = ((Scope) $receiver);
                // Ten lookups; HostState is requested here and again in case 5, so both
                // controllers receive whatever single binding the scope holds for it.
                return new InfoCardsController((SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (ProfileSource) resolver.get(ClassRef.of(ProfileSource.class), null, null), (ClockHost) resolver.get(ClassRef.of(ClockHost.class), null, null), (DateTimeFormatterKey) resolver.get(ClassRef.of(DateTimeFormatterKey.class), null, null), (InfoCardSource) resolver.get(ClassRef.of(InfoCardSource.class), null, null), (InfoCardStore) resolver.get(ClassRef.of(InfoCardStore.class), null, null), (InfoCardLayout) resolver.get(ClassRef.of(InfoCardLayout.class), null, null), (InfoCardScheduler) resolver.get(ClassRef.of(InfoCardScheduler.class), null, null), (HostState) resolver.get(ClassRef.of(HostState.class), null, null), (InfoCardTracker) resolver.get(ClassRef.of(InfoCardTracker.class), null, null));
            case 4:
                resolver = ((Scope) $receiver);
                // ItemEventDispatcher is the type case 5 asks the scope for, so building a
                // HostStateController depends on the scope being able to supply one.
                return new ItemEventDispatcher((ItemSource) resolver.get(ClassRef.of(ItemSource.class), null, null));
            case 5:
                resolver = ((Scope) $receiver);
                // Needs an ItemEventDispatcher, the type built in case 4, alongside
                // SharedPreferences, CoroutineScope, ResourceProvider and HostState.
                return new HostStateController((SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (CoroutineScope) resolver.get(ClassRef.of(CoroutineScope.class), null, null), (ResourceProvider) resolver.get(ClassRef.of(ResourceProvider.class), null, null), (HostState) resolver.get(ClassRef.of(HostState.class), null, null), (ItemEventDispatcher) resolver.get(ClassRef.of(ItemEventDispatcher.class), null, null));
            case 6:
                resolver = ((Scope) $receiver);
                // Six lookups, none of them a type built in another branch of this factory.
                return new ExpandController((PreferenceStore) resolver.get(ClassRef.of(PreferenceStore.class), null, null), (CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null), (ExpandState) resolver.get(ClassRef.of(ExpandState.class), null, null), (ProfileSource) resolver.get(ClassRef.of(ProfileSource.class), null, null), (ExpandAnimator) resolver.get(ClassRef.of(ExpandAnimator.class), null, null), (ExpandListener) resolver.get(ClassRef.of(ExpandListener.class), null, null));
            case 7:
                resolver = ((Scope) $receiver);
                // Fifteen lookups. It asks for both SharedPreferences and ColorPreferences, and
                // ColorPreferences is the type case 14 builds from SharedPreferences alone.
                // IconPackProvider and IconHolderProvider are also requested in case 28.
                return new AppColorStore((Context) resolver.get(ClassRef.of(Context.class), null, null), (Account2) resolver.get(ClassRef.of(Account2.class), null, null), (ColorExtractor) resolver.get(ClassRef.of(ColorExtractor.class), null, null), (SettingsStore) resolver.get(ClassRef.of(SettingsStore.class), null, null), (ProfileSource) resolver.get(ClassRef.of(ProfileSource.class), null, null), (WallpaperSource) resolver.get(ClassRef.of(WallpaperSource.class), null, null), (ThemeSource) resolver.get(ClassRef.of(ThemeSource.class), null, null), (CoroutineScope) resolver.get(ClassRef.of(CoroutineScope.class), null, null), (ColorPreferences) resolver.get(ClassRef.of(ColorPreferences.class), null, null), (dralalio.launcher.categorization.Categorizer) resolver.get(ClassRef.of(dralalio.launcher.categorization.Categorizer.class), null, null), (SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (IconPackProvider) resolver.get(ClassRef.of(IconPackProvider.class), null, null), (IconHolderProvider) resolver.get(ClassRef.of(IconHolderProvider.class), null, null), (ItemSource) resolver.get(ClassRef.of(ItemSource.class), null, null), (PreferenceStore) resolver.get(ClassRef.of(PreferenceStore.class), null, null));
            case 8:
                resolver = ((Scope) $receiver);
                // PermissionController is requested by case 9, so the prompter's construction
                // depends on this type being resolvable.
                return new PermissionController((PermissionHost) resolver.get(ClassRef.of(PermissionHost.class), null, null), (PermissionStore) resolver.get(ClassRef.of(PermissionStore.class), null, null), (CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null), (ItemRegistry) resolver.get(ClassRef.of(ItemRegistry.class), null, null), (CoroutineScope) resolver.get(ClassRef.of(CoroutineScope.class), null, null), (EventHub) resolver.get(ClassRef.of(EventHub.class), null, null));
            case 9:
                resolver = ((Scope) $receiver);
                // Needs a PermissionController, the type case 8 builds, and shares PermissionStore
                // with case 8.
                return new PermissionPrompter((Context) resolver.get(ClassRef.of(Context.class), null, null), (PermissionStore) resolver.get(ClassRef.of(PermissionStore.class), null, null), (SerialTypeMarker) resolver.get(ClassRef.of(SerialTypeMarker.class), null, null), (DateTimeFormatterKey) resolver.get(ClassRef.of(DateTimeFormatterKey.class), null, null), (PermissionController) resolver.get(ClassRef.of(PermissionController.class), null, null), (ActivityHost) resolver.get(ClassRef.of(ActivityHost.class), null, null), (DispatchContext) resolver.get(ClassRef.of(DispatchContext.class), null, null), (ActivityInfoHolder) resolver.get(ClassRef.of(ActivityInfoHolder.class), null, null), (ThemeSource) resolver.get(ClassRef.of(ThemeSource.class), null, null));
            case 10:
                resolver = ((Scope) $receiver);
                // Only PackageManager is looked up; case 23 requests the same type.
                return new ColorSource((PackageManager) resolver.get(ClassRef.of(PackageManager.class), null, null));
            case 11:
                resolver = ((Scope) $receiver);
                // UpdateChecker is requested by case 12, and both branches look up UpdateNotifier
                // as well.
                return new UpdateChecker((CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null), (StateHolder2) resolver.get(ClassRef.of(StateHolder2.class), null, null), (ClockHost) resolver.get(ClassRef.of(ClockHost.class), null, null), (Context) resolver.get(ClassRef.of(Context.class), null, null), (Json) resolver.get(ClassRef.of(Json.class), null, null), (UpdateNotifier) resolver.get(ClassRef.of(UpdateNotifier.class), null, null));
            case 12:
                resolver = ((Scope) $receiver);
                // Sixteen lookups, the longest argument list in this factory; it needs an
                // UpdateChecker, the type case 11 builds, so resolving this component also depends
                // on everything case 11 resolves.
                return new MainCoordinator((SettingsStore) resolver.get(ClassRef.of(SettingsStore.class), null, null), (EventHub) resolver.get(ClassRef.of(EventHub.class), null, null), (SessionState) resolver.get(ClassRef.of(SessionState.class), null, null), (ItemRegistry) resolver.get(ClassRef.of(ItemRegistry.class), null, null), (PreferenceStore) resolver.get(ClassRef.of(PreferenceStore.class), null, null), (CoroutineScope) resolver.get(ClassRef.of(CoroutineScope.class), null, null), (SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (UpdateChecker) resolver.get(ClassRef.of(UpdateChecker.class), null, null), (PermissionHost) resolver.get(ClassRef.of(PermissionHost.class), null, null), (AppContext) resolver.get(ClassRef.of(AppContext.class), null, null), (ActivityHost) resolver.get(ClassRef.of(ActivityHost.class), null, null), (DispatchContext) resolver.get(ClassRef.of(DispatchContext.class), null, null), (BackupStore) resolver.get(ClassRef.of(BackupStore.class), null, null), (CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null), (UpdateNotifier) resolver.get(ClassRef.of(UpdateNotifier.class), null, null), (SessionListener) resolver.get(ClassRef.of(SessionListener.class), null, null));
            case 13:
                resolver = ((Scope) $receiver);
                // Thirteen lookups, including AppColorStore and ColorPreferences, the types built
                // in cases 7 and 14.
                return new DrawerCoordinator((ItemSource) resolver.get(ClassRef.of(ItemSource.class), null, null), (SerialTypeMarker) resolver.get(ClassRef.of(SerialTypeMarker.class), null, null), (AtAGlanceStyleController) resolver.get(ClassRef.of(AtAGlanceStyleController.class), null, null), (Account2) resolver.get(ClassRef.of(Account2.class), null, null), (AppColorStore) resolver.get(ClassRef.of(AppColorStore.class), null, null), (ProfileSource) resolver.get(ClassRef.of(ProfileSource.class), null, null), (EventHub) resolver.get(ClassRef.of(EventHub.class), null, null), (ItemRegistry) resolver.get(ClassRef.of(ItemRegistry.class), null, null), (CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null), (SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (AppDrawer) resolver.get(ClassRef.of(AppDrawer.class), null, null), (ColorPreferences) resolver.get(ClassRef.of(ColorPreferences.class), null, null), (CoroutineScope) resolver.get(ClassRef.of(CoroutineScope.class), null, null));
            case 14:
                resolver = ((Scope) $receiver);
                // Built from SharedPreferences only; cases 7 and 13 ask the scope for this type.
                return new ColorPreferences((SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null));
            case 15:
                resolver = ((Scope) $receiver);
                // A single CollectorHost lookup is its whole dependency list.
                return new CollectorClient((CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null));
            case 16:
                resolver = ((Scope) $receiver);
                // The constructor takes nothing, yet the receiver cast still runs, so a non-Scope
                // first argument throws even in this branch.
                return new DefaultProvider();
            case 17:
                resolver = ((Scope) $receiver);
                // These dependencies are resolved but not passed to the router.
                resolver.get(ClassRef.of(ShortcutIndex.class), null, null);
                resolver.get(ClassRef.of(LinkHandler.class), null, null);
                resolver.get(ClassRef.of(LinkParser.class), null, null);
                resolver.get(ClassRef.of(Json.class), null, null);
                resolver.get(ClassRef.of(SharedPreferences.class), null, null);
                // The five lookups run before this line, so if the scope cannot supply any of
                // those types the branch fails before a router is created.
                return new DeepLinkRouter();
            case 18:
                resolver = ((Scope) $receiver);
                // Seven lookups; IconStyleManager is the type that case 19 and its
                // IconShapeSettings depend on.
                return new IconStyleManager((SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (ProfileSource) resolver.get(ClassRef.of(ProfileSource.class), null, null), (PreferenceStore) resolver.get(ClassRef.of(PreferenceStore.class), null, null), (IconStyleSource) resolver.get(ClassRef.of(IconStyleSource.class), null, null), (IconStyleLoader) resolver.get(ClassRef.of(IconStyleLoader.class), null, null), (ItemState) resolver.get(ClassRef.of(ItemState.class), null, null), (IconStyleListener) resolver.get(ClassRef.of(IconStyleListener.class), null, null));
            case 19:
                resolver = ((Scope) $receiver);
                // Needs IconStyleManager, built in case 18; IconShape is also requested in case
                // 26, and Marker in case 23.
                return new IconShapeSettings((SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (Marker) resolver.get(ClassRef.of(Marker.class), null, null), (IconShape) resolver.get(ClassRef.of(IconShape.class), null, null), (IconStyleManager) resolver.get(ClassRef.of(IconStyleManager.class), null, null));
            case 20:
                resolver = ((Scope) $receiver);
                // Both lookups come from shared preference and settings storage;
                // TermsMigrationManager is the type that case 22 requests.
                return new TermsMigrationManager((SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (SettingsStore) resolver.get(ClassRef.of(SettingsStore.class), null, null));
            case 21:
                resolver = ((Scope) $receiver);
                // Six lookups, all icon or layout related, none of them built elsewhere in this
                // factory.
                return new IconComponents((IconLayoutLoader) resolver.get(ClassRef.of(IconLayoutLoader.class), null, null), (IconRenderer) resolver.get(ClassRef.of(IconRenderer.class), null, null), (IconMasker) resolver.get(ClassRef.of(IconMasker.class), null, null), (IconTheme) resolver.get(ClassRef.of(IconTheme.class), null, null), (ItemLayout) resolver.get(ClassRef.of(ItemLayout.class), null, null), (IconCache) resolver.get(ClassRef.of(IconCache.class), null, null));
            case 22:
                resolver = ((Scope) $receiver);
                // Needs TermsMigrationManager, built in case 20, plus CollectorHost and
                // CoroutineScope.
                return new TermsMigrationTask((CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null), (CoroutineScope) resolver.get(ClassRef.of(CoroutineScope.class), null, null), (TermsMigrationManager) resolver.get(ClassRef.of(TermsMigrationManager.class), null, null), (TermsMigrator) resolver.get(ClassRef.of(TermsMigrator.class), null, null));
            case 23:
                resolver = ((Scope) $receiver);
                // Ten lookups; PackageManager is also requested in case 10 and ShortcutIndex in
                // case 17.
                return new SingularSessionSender((SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (Context) resolver.get(ClassRef.of(Context.class), null, null), (CoroutineScope) resolver.get(ClassRef.of(CoroutineScope.class), null, null), (PackageManager) resolver.get(ClassRef.of(PackageManager.class), null, null), (ShortcutIndex) resolver.get(ClassRef.of(ShortcutIndex.class), null, null), (Marker) resolver.get(ClassRef.of(Marker.class), null, null), (SessionReporter) resolver.get(ClassRef.of(SessionReporter.class), null, null), (SourceProvider) resolver.get(ClassRef.of(SourceProvider.class), null, null), (ReportSource) resolver.get(ClassRef.of(ReportSource.class), null, null), (SettingsStore) resolver.get(ClassRef.of(SettingsStore.class), null, null));
            case 24:
                resolver = ((Scope) $receiver);
                // A single CollectorHost lookup; AccessibilityState is requested by case 25.
                return new AccessibilityState((CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null));
            case 25:
                resolver = ((Scope) $receiver);
                // Needs AccessibilityState, built in case 24, together with SharedPreferences.
                return new AccessibilityDisclosure((SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (AccessibilityState) resolver.get(ClassRef.of(AccessibilityState.class), null, null));
            case 26:
                resolver = ((Scope) $receiver);
                // Nine lookups, sharing AppDrawer with cases 13 and 27 and IconShape with case 19.
                return new SettingsController((Context) resolver.get(ClassRef.of(Context.class), null, null), (SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (ProfileSource) resolver.get(ClassRef.of(ProfileSource.class), null, null), (AppDrawer) resolver.get(ClassRef.of(AppDrawer.class), null, null), (SettingsStore) resolver.get(ClassRef.of(SettingsStore.class), null, null), (SettingsCoordinator) resolver.get(ClassRef.of(SettingsCoordinator.class), null, null), (CollectorHost) resolver.get(ClassRef.of(CollectorHost.class), null, null), (IconShape) resolver.get(ClassRef.of(IconShape.class), null, null), (CoroutineScope) resolver.get(ClassRef.of(CoroutineScope.class), null, null));
            case 27:
                resolver = ((Scope) $receiver);
                // Five lookups; AppDrawer is the only type here that other branches also request.
                return new PurchaseController((PurchaseSource) resolver.get(ClassRef.of(PurchaseSource.class), null, null), (PurchaseVerifier) resolver.get(ClassRef.of(PurchaseVerifier.class), null, null), (AppDrawer) resolver.get(ClassRef.of(AppDrawer.class), null, null), (PurchaseStore) resolver.get(ClassRef.of(PurchaseStore.class), null, null), (PurchaseListener) resolver.get(ClassRef.of(PurchaseListener.class), null, null));
            case 28:
                resolver = ((Scope) $receiver);
                // Eight lookups; Database and DispatchContext are shared with cases 1 and 2, and
                // the icon provider pair with case 7.
                return new IconRepository((Context) resolver.get(ClassRef.of(Context.class), null, null), (IconStorage) resolver.get(ClassRef.of(IconStorage.class), null, null), (ColorPalette2) resolver.get(ClassRef.of(ColorPalette2.class), null, null), (Database) resolver.get(ClassRef.of(Database.class), null, null), (ActivityInfoHolder) resolver.get(ClassRef.of(ActivityInfoHolder.class), null, null), (IconPackProvider) resolver.get(ClassRef.of(IconPackProvider.class), null, null), (IconHolderProvider) resolver.get(ClassRef.of(IconHolderProvider.class), null, null), (DispatchContext) resolver.get(ClassRef.of(DispatchContext.class), null, null));
            // Reached for every factoryId not matched above, including any negative value or any
            // value above 28, so this branch doubles as the fallback.
            default:
                resolver = ((Scope) $receiver);
                return new SettingsSync((SettingsStore) resolver.get(ClassRef.of(SettingsStore.class), null, null), (SharedPreferences) resolver.get(ClassRef.of(SharedPreferences.class), null, null), (EventHub) resolver.get(ClassRef.of(EventHub.class), null, null), (SettingsBackend) resolver.get(ClassRef.of(SettingsBackend.class), null, null));
        }
    }
}

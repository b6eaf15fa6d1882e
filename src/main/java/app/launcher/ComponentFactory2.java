package app.launcher;

import kotlinx.serialization.json.Json;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.icon.IconShape;
import kotlinx.coroutines.CoroutineScope;

/**
 * A single factory type covers many components. factoryId picks which constructor create() calls.
 * The number has meaning only through the switch below, so the id passed in must match the case
 * that builds the intended component.
 */
public final class ComponentFactory2 implements InstanceFactory {
    // Selects which component create() builds.
    public final int factoryId;

    /**
     * factoryId is stored as given and not range-checked here. An unknown value is caught by the
     * default branch of create(), not by this constructor.
     */
    public ComponentFactory2(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object create(Object $receiver, Object parameters) {
        Resolver resolver;
        switch (factoryId) {
            case 0:
                resolver = ((Resolver) $receiver);
                // Java evaluates arguments left to right, so dependencies are resolved in the
                // order written. That matters if resolving one of them creates something another
                // depends on. Each result is cast to the constructor's parameter type, so a
                // binding registered under the right class but holding a value of another type
                // fails here with ClassCastException, not inside the component.
                return new ActivityInfoResolver((SerialTypeMarker) resolver.resolve(ClassRef.of(SerialTypeMarker.class), null, null), (ActivityInfoHolder) resolver.resolve(ClassRef.of(ActivityInfoHolder.class), null, null));
            case 1:
                resolver = ((Resolver) $receiver);
                return new BadgeResolver((Context) resolver.resolve(ClassRef.of(Context.class), null, null), (Database) resolver.resolve(ClassRef.of(Database.class), null, null), (DispatchContext) resolver.resolve(ClassRef.of(DispatchContext.class), null, null));
            case 2:
                resolver = ((Resolver) $receiver);
                return new DatabaseSync((DispatchContext) resolver.resolve(ClassRef.of(DispatchContext.class), null, null), (Database) resolver.resolve(ClassRef.of(Database.class), null, null), (CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null), (Context) resolver.resolve(ClassRef.of(Context.class), null, null), (SerialTypeMarker) resolver.resolve(ClassRef.of(SerialTypeMarker.class), null, null), (PreferenceStore) resolver.resolve(ClassRef.of(PreferenceStore.class), null, null), (AppContext) resolver.resolve(ClassRef.of(AppContext.class), null, null), (ActivityHost) resolver.resolve(ClassRef.of(ActivityHost.class), null, null), (DatabaseObserver) resolver.resolve(ClassRef.of(DatabaseObserver.class), null, null));
            case 3:
                resolver = ((Resolver) $receiver);
                return new InfoCardsPresenter((SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (ProfileSource) resolver.resolve(ClassRef.of(ProfileSource.class), null, null), (ClockHost) resolver.resolve(ClassRef.of(ClockHost.class), null, null), (Marker3) resolver.resolve(ClassRef.of(Marker3.class), null, null), (InfoCardSource) resolver.resolve(ClassRef.of(InfoCardSource.class), null, null), (InfoCardStore) resolver.resolve(ClassRef.of(InfoCardStore.class), null, null), (InfoCardLayout) resolver.resolve(ClassRef.of(InfoCardLayout.class), null, null), (InfoCardScheduler) resolver.resolve(ClassRef.of(InfoCardScheduler.class), null, null), (HostState) resolver.resolve(ClassRef.of(HostState.class), null, null), (InfoCardTracker) resolver.resolve(ClassRef.of(InfoCardTracker.class), null, null));
            case 4:
                resolver = ((Resolver) $receiver);
                // EventDispatcher needs only an ItemSource. Case 5 later resolves EventDispatcher
                // by type, so a HostStateController can only be built once an EventDispatcher
                // binding exists.
                return new EventDispatcher((ItemSource) resolver.resolve(ClassRef.of(ItemSource.class), null, null));
            case 5:
                resolver = ((Resolver) $receiver);
                // The EventDispatcher asked for here is looked up by type. Changing the type that
                // case 4 returns would break this lookup.
                return new HostStateController((SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (CoroutineScope) resolver.resolve(ClassRef.of(CoroutineScope.class), null, null), (ResourceProvider) resolver.resolve(ClassRef.of(ResourceProvider.class), null, null), (HostState) resolver.resolve(ClassRef.of(HostState.class), null, null), (EventDispatcher) resolver.resolve(ClassRef.of(EventDispatcher.class), null, null));
            case 6:
                resolver = ((Resolver) $receiver);
                return new ExpandHelper((PreferenceStore) resolver.resolve(ClassRef.of(PreferenceStore.class), null, null), (CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null), (ExpandState) resolver.resolve(ClassRef.of(ExpandState.class), null, null), (ProfileSource) resolver.resolve(ClassRef.of(ProfileSource.class), null, null), (ExpandAnimator) resolver.resolve(ClassRef.of(ExpandAnimator.class), null, null), (ExpandListener) resolver.resolve(ClassRef.of(ExpandListener.class), null, null));
            case 7:
                resolver = ((Resolver) $receiver);
                // The argument order must match the ColorStore constructor position by position.
                // Both SettingsStore and PreferenceStore are passed, in separate slots, so
                // swapping neighbouring lines of the same shape would still compile only where the
                // types happen to coincide.
                return new ColorStore((Context) resolver.resolve(ClassRef.of(Context.class), null, null), (Account2) resolver.resolve(ClassRef.of(Account2.class), null, null), (ColorExtractor) resolver.resolve(ClassRef.of(ColorExtractor.class), null, null), (SettingsStore) resolver.resolve(ClassRef.of(SettingsStore.class), null, null), (ProfileSource) resolver.resolve(ClassRef.of(ProfileSource.class), null, null), (WallpaperSource) resolver.resolve(ClassRef.of(WallpaperSource.class), null, null), (ThemeSource) resolver.resolve(ClassRef.of(ThemeSource.class), null, null), (CoroutineScope) resolver.resolve(ClassRef.of(CoroutineScope.class), null, null), (ColorPreferences) resolver.resolve(ClassRef.of(ColorPreferences.class), null, null), (dralalio.launcher.categorization.Categorizer) resolver.resolve(ClassRef.of(dralalio.launcher.categorization.Categorizer.class), null, null), (SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (IconPackProvider) resolver.resolve(ClassRef.of(IconPackProvider.class), null, null), (IconHolderProvider) resolver.resolve(ClassRef.of(IconHolderProvider.class), null, null), (ItemSource) resolver.resolve(ClassRef.of(ItemSource.class), null, null), (PreferenceStore) resolver.resolve(ClassRef.of(PreferenceStore.class), null, null));
            case 8:
                resolver = ((Resolver) $receiver);
                // PermissionController is resolved again by type in case 9. Both cases must agree
                // on this class for PermissionPrompter to obtain it.
                return new PermissionController((PermissionHost) resolver.resolve(ClassRef.of(PermissionHost.class), null, null), (PermissionStore) resolver.resolve(ClassRef.of(PermissionStore.class), null, null), (CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null), (ItemRegistry) resolver.resolve(ClassRef.of(ItemRegistry.class), null, null), (CoroutineScope) resolver.resolve(ClassRef.of(CoroutineScope.class), null, null), (EventHub) resolver.resolve(ClassRef.of(EventHub.class), null, null));
            case 9:
                resolver = ((Resolver) $receiver);
                return new PermissionPrompter((Context) resolver.resolve(ClassRef.of(Context.class), null, null), (PermissionStore) resolver.resolve(ClassRef.of(PermissionStore.class), null, null), (SerialTypeMarker) resolver.resolve(ClassRef.of(SerialTypeMarker.class), null, null), (Marker3) resolver.resolve(ClassRef.of(Marker3.class), null, null), (PermissionController) resolver.resolve(ClassRef.of(PermissionController.class), null, null), (ActivityHost) resolver.resolve(ClassRef.of(ActivityHost.class), null, null), (DispatchContext) resolver.resolve(ClassRef.of(DispatchContext.class), null, null), (ActivityInfoHolder) resolver.resolve(ClassRef.of(ActivityInfoHolder.class), null, null), (ThemeSource) resolver.resolve(ClassRef.of(ThemeSource.class), null, null));
            case 10:
                resolver = ((Resolver) $receiver);
                return new ColorSource((PackageManager) resolver.resolve(ClassRef.of(PackageManager.class), null, null));
            case 11:
                resolver = ((Resolver) $receiver);
                // UpdateChecker is itself a dependency of MainCoordinator in case 12, which
                // resolves it by type.
                return new UpdateChecker((CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null), (StateHolder2) resolver.resolve(ClassRef.of(StateHolder2.class), null, null), (ClockHost) resolver.resolve(ClassRef.of(ClockHost.class), null, null), (Context) resolver.resolve(ClassRef.of(Context.class), null, null), (Json) resolver.resolve(ClassRef.of(Json.class), null, null), (UpdateNotifier) resolver.resolve(ClassRef.of(UpdateNotifier.class), null, null));
            case 12:
                resolver = ((Resolver) $receiver);
                return new MainCoordinator((SettingsStore) resolver.resolve(ClassRef.of(SettingsStore.class), null, null), (EventHub) resolver.resolve(ClassRef.of(EventHub.class), null, null), (SessionState) resolver.resolve(ClassRef.of(SessionState.class), null, null), (ItemRegistry) resolver.resolve(ClassRef.of(ItemRegistry.class), null, null), (PreferenceStore) resolver.resolve(ClassRef.of(PreferenceStore.class), null, null), (CoroutineScope) resolver.resolve(ClassRef.of(CoroutineScope.class), null, null), (SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (UpdateChecker) resolver.resolve(ClassRef.of(UpdateChecker.class), null, null), (PermissionHost) resolver.resolve(ClassRef.of(PermissionHost.class), null, null), (AppContext) resolver.resolve(ClassRef.of(AppContext.class), null, null), (ActivityHost) resolver.resolve(ClassRef.of(ActivityHost.class), null, null), (DispatchContext) resolver.resolve(ClassRef.of(DispatchContext.class), null, null), (BackupStore) resolver.resolve(ClassRef.of(BackupStore.class), null, null), (CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null), (UpdateNotifier) resolver.resolve(ClassRef.of(UpdateNotifier.class), null, null), (SessionListener) resolver.resolve(ClassRef.of(SessionListener.class), null, null));
            case 13:
                resolver = ((Resolver) $receiver);
                // ColorStore and ColorPreferences are components that cases 7 and 14 build.
                // Resolving them here by type ties DrawerCoordinator to those bindings being
                // present.
                return new DrawerCoordinator((ItemSource) resolver.resolve(ClassRef.of(ItemSource.class), null, null), (SerialTypeMarker) resolver.resolve(ClassRef.of(SerialTypeMarker.class), null, null), (AtAGlanceStyleController) resolver.resolve(ClassRef.of(AtAGlanceStyleController.class), null, null), (Account2) resolver.resolve(ClassRef.of(Account2.class), null, null), (ColorStore) resolver.resolve(ClassRef.of(ColorStore.class), null, null), (ProfileSource) resolver.resolve(ClassRef.of(ProfileSource.class), null, null), (EventHub) resolver.resolve(ClassRef.of(EventHub.class), null, null), (ItemRegistry) resolver.resolve(ClassRef.of(ItemRegistry.class), null, null), (CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null), (SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (AppDrawer) resolver.resolve(ClassRef.of(AppDrawer.class), null, null), (ColorPreferences) resolver.resolve(ClassRef.of(ColorPreferences.class), null, null), (CoroutineScope) resolver.resolve(ClassRef.of(CoroutineScope.class), null, null));
            case 14:
                resolver = ((Resolver) $receiver);
                return new ColorPreferences((SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null));
            case 15:
                resolver = ((Resolver) $receiver);
                return new CollectorClient((CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null));
            case 16:
                resolver = ((Resolver) $receiver);
                // DefaultProvider takes no arguments, so the resolver is only cast, never queried.
                return new DefaultProvider();
            case 17:
                resolver = ((Resolver) $receiver);
                // These dependencies are resolved but not passed to the router.
                resolver.resolve(ClassRef.of(ShortcutIndex.class), null, null);
                resolver.resolve(ClassRef.of(LinkHandler.class), null, null);
                resolver.resolve(ClassRef.of(LinkParser.class), null, null);
                resolver.resolve(ClassRef.of(Json.class), null, null);
                resolver.resolve(ClassRef.of(SharedPreferences.class), null, null);
                return new DeepLinkRouter();
            case 18:
                resolver = ((Resolver) $receiver);
                return new IconStyleManager((SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (ProfileSource) resolver.resolve(ClassRef.of(ProfileSource.class), null, null), (PreferenceStore) resolver.resolve(ClassRef.of(PreferenceStore.class), null, null), (IconStyleSource) resolver.resolve(ClassRef.of(IconStyleSource.class), null, null), (IconStyleLoader) resolver.resolve(ClassRef.of(IconStyleLoader.class), null, null), (ItemState) resolver.resolve(ClassRef.of(ItemState.class), null, null), (IconStyleListener) resolver.resolve(ClassRef.of(IconStyleListener.class), null, null));
            case 19:
                resolver = ((Resolver) $receiver);
                // IconStyleManager comes from the lookup by type, so it depends on the binding
                // that case 18 builds.
                return new IconShapeManager((SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (Marker) resolver.resolve(ClassRef.of(Marker.class), null, null), (IconShape) resolver.resolve(ClassRef.of(IconShape.class), null, null), (IconStyleManager) resolver.resolve(ClassRef.of(IconStyleManager.class), null, null));
            case 20:
                resolver = ((Resolver) $receiver);
                return new TermsMigrationManager((SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (SettingsStore) resolver.resolve(ClassRef.of(SettingsStore.class), null, null));
            case 21:
                resolver = ((Resolver) $receiver);
                return new Scope2((IconLoader) resolver.resolve(ClassRef.of(IconLoader.class), null, null), (IconRenderer) resolver.resolve(ClassRef.of(IconRenderer.class), null, null), (IconMasker) resolver.resolve(ClassRef.of(IconMasker.class), null, null), (IconTheme) resolver.resolve(ClassRef.of(IconTheme.class), null, null), (ItemLayout) resolver.resolve(ClassRef.of(ItemLayout.class), null, null), (IconCache) resolver.resolve(ClassRef.of(IconCache.class), null, null));
            case 22:
                resolver = ((Resolver) $receiver);
                // TermsMigrationManager is resolved by type, the same class that case 20
                // constructs.
                return new TermsMigrationTask((CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null), (CoroutineScope) resolver.resolve(ClassRef.of(CoroutineScope.class), null, null), (TermsMigrationManager) resolver.resolve(ClassRef.of(TermsMigrationManager.class), null, null), (TermsMigrator) resolver.resolve(ClassRef.of(TermsMigrator.class), null, null));
            case 23:
                resolver = ((Resolver) $receiver);
                return new SingularSessionSender((SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (Context) resolver.resolve(ClassRef.of(Context.class), null, null), (CoroutineScope) resolver.resolve(ClassRef.of(CoroutineScope.class), null, null), (PackageManager) resolver.resolve(ClassRef.of(PackageManager.class), null, null), (ShortcutIndex) resolver.resolve(ClassRef.of(ShortcutIndex.class), null, null), (Marker) resolver.resolve(ClassRef.of(Marker.class), null, null), (SessionReporter) resolver.resolve(ClassRef.of(SessionReporter.class), null, null), (SourceProvider) resolver.resolve(ClassRef.of(SourceProvider.class), null, null), (ReportSource) resolver.resolve(ClassRef.of(ReportSource.class), null, null), (SettingsStore) resolver.resolve(ClassRef.of(SettingsStore.class), null, null));
            case 24:
                resolver = ((Resolver) $receiver);
                return new AccessibilityState((CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null));
            case 25:
                resolver = ((Resolver) $receiver);
                // AccessibilityState is the class built in case 24. The lookup by type must keep
                // finding it.
                return new AccessibilityDisclosure((SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (AccessibilityState) resolver.resolve(ClassRef.of(AccessibilityState.class), null, null));
            case 26:
                resolver = ((Resolver) $receiver);
                return new SettingsController((Context) resolver.resolve(ClassRef.of(Context.class), null, null), (SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (ProfileSource) resolver.resolve(ClassRef.of(ProfileSource.class), null, null), (AppDrawer) resolver.resolve(ClassRef.of(AppDrawer.class), null, null), (SettingsStore) resolver.resolve(ClassRef.of(SettingsStore.class), null, null), (SettingsCoordinator) resolver.resolve(ClassRef.of(SettingsCoordinator.class), null, null), (CollectorHost) resolver.resolve(ClassRef.of(CollectorHost.class), null, null), (IconShape) resolver.resolve(ClassRef.of(IconShape.class), null, null), (CoroutineScope) resolver.resolve(ClassRef.of(CoroutineScope.class), null, null));
            case 27:
                resolver = ((Resolver) $receiver);
                return new PurchaseController((PurchaseSource) resolver.resolve(ClassRef.of(PurchaseSource.class), null, null), (PurchaseVerifier) resolver.resolve(ClassRef.of(PurchaseVerifier.class), null, null), (AppDrawer) resolver.resolve(ClassRef.of(AppDrawer.class), null, null), (PurchaseStore) resolver.resolve(ClassRef.of(PurchaseStore.class), null, null), (PurchaseListener) resolver.resolve(ClassRef.of(PurchaseListener.class), null, null));
            case 28:
                resolver = ((Resolver) $receiver);
                return new IconRepository((Context) resolver.resolve(ClassRef.of(Context.class), null, null), (IconStorage) resolver.resolve(ClassRef.of(IconStorage.class), null, null), (ColorPalette2) resolver.resolve(ClassRef.of(ColorPalette2.class), null, null), (Database) resolver.resolve(ClassRef.of(Database.class), null, null), (ActivityInfoHolder) resolver.resolve(ClassRef.of(ActivityInfoHolder.class), null, null), (IconPackProvider) resolver.resolve(ClassRef.of(IconPackProvider.class), null, null), (IconHolderProvider) resolver.resolve(ClassRef.of(IconHolderProvider.class), null, null), (DispatchContext) resolver.resolve(ClassRef.of(DispatchContext.class), null, null));
            default:
                // Any factoryId outside 0 to 28, negative values included, falls through to here
                // and builds a SettingsSync, so an id with no case of its own never fails and
                // silently builds this type. Add a new component as an explicit case before this
                // default; do not renumber the existing ones.
                resolver = ((Resolver) $receiver);
                return new SettingsSync((SettingsStore) resolver.resolve(ClassRef.of(SettingsStore.class), null, null), (SharedPreferences) resolver.resolve(ClassRef.of(SharedPreferences.class), null, null), (EventHub) resolver.resolve(ClassRef.of(EventHub.class), null, null), (SettingsBackend) resolver.resolve(ClassRef.of(SettingsBackend.class), null, null));
        }
    }
}

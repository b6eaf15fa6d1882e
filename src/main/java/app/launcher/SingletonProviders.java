package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import b.PreferenceKeys;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the registry's singletons; kind picks which. Any kind outside 11 to 28 builds the remote
 * feature manager.
 */
public final class SingletonProviders implements Function2 {
    public final int kind;

    public SingletonProviders(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (this.kind) {
            case 11:
                return new ErrorHandler((Context) scope.get(ClassRef.of(Context.class), null, null),
                        (CollectorHost) scope.get(ClassRef.of(CollectorHost.class), null, null),
                        (ShortcutIndex) scope.get(ClassRef.of(ShortcutIndex.class), null, null),
                        (Collector) scope.get(ClassRef.of(Collector.class), null, null),
                        (SessionLock) scope.get(ClassRef.of(SessionLock.class), null, null),
                        (Marker) scope.get(ClassRef.of(Marker.class), null, null));
            case 12:
                return new GlobalEventManager();
            case 13:
                return new dralalio.launcher.analytics.AnalyticsManager();
            case 14:
                return new JobManager();
            case 15:
                // The home screen's stored state: its groups in the order AppSettings2 takes them
                // (pinned, widgets, home actions, FAB actions, notifications, batched
                // notifications, folders), each starting empty.
                // The notification summary's chosen apps are the apps it batches: one group for both.
                AppGroup summaryApps = new AppGroup(4, 4);
                AppSettings2 appSettings = new AppSettings2(new AppGroup(0, 0), new ProfileGroup(1), new AppGroup(2, 2), new AppGroup(3, 3),
                        summaryApps, summaryApps, new AppGroup(6, 6));
                // The notification summary's chosen apps are kept in a preference (NotificationAppsChooser).
                appSettings.loadNotificationGroup((SharedPreferences) scope.get(ClassRef.of(SharedPreferences.class), null, null),
                        ((Context) scope.get(ClassRef.of(Context.class), null, null)).getPackageManager());
                // The pinned apps are the favorites, read again whenever they change.
                FavoritesSourceImpl favorites = (FavoritesSourceImpl) scope.get(ClassRef.of(FavoritesSourceImpl.class), null, null);
                android.content.pm.PackageManager packageManager = ((Context) scope.get(ClassRef.of(Context.class), null, null)).getPackageManager();
                appSettings.loadPinnedGroup(favorites, packageManager);
                favorites.getListeners().add((Runnable) () -> appSettings.loadPinnedGroup(favorites, packageManager));
                appSettings.feedDao = new DesktopRepository((dralalio.launcher.savesystem.Database) scope.get(ClassRef.of(dralalio.launcher.savesystem.Database.class), null, null));
                return appSettings;
            case 16:
                return new DynamicFeatureInstaller();
            case 17:
                // The service factory's body 13 builds the home repository.
                return new b.ServiceFactory(13).invoke(scope, parameters);
            case 18:
                return new ThemeManager2();
            case 19:
                return new UpdateNoticeHandler((CollectorHost) scope.get(ClassRef.of(CollectorHost.class), null, null),
                        (ThemeResources) scope.get(ClassRef.of(ThemeResources.class), null, null));
            case 20:
                return new SystemActions();
            case 21:
                return new LauncherPreferences((SharedPreferences) scope.get(ClassRef.of(SharedPreferences.class), null, null));
            case 22:
                return new HomeScreenController();
            case 23:
                return new WidgetViewFactory();
            case 24:
                return new DragHandler();
            case 25:
                return new LaunchHandler();
            case 26:
                return new FragmentActionHandler();
            case 27:
                return new PreferenceKeys() {
                };
            case 28:
                return new dralalio.launcher.text.TextFormatter();
            default:
                return new RemoteFeatureManager();
        }
    }
}

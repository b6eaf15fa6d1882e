package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.FontManager;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the registry's components; kind picks which. Any kind outside 0 to 28 builds the
 * navigation graph factory.
 */
public final class ComponentProviders implements Function2 {
    public final int kind;

    public ComponentProviders(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                return CrashReporter.getInstance();
            case 1:
                return new LogRepository();
            case 2:
                return new BackupManager((Context) scope.get(ClassRef.of(Context.class), null, null),
                        (Database) scope.get(ClassRef.of(Database.class), null, null),
                        (Json) scope.get(ClassRef.of(Json.class), null, null),
                        (SharedPreferences) scope.get(ClassRef.of(SharedPreferences.class), null, null),
                        (FontDirectory) scope.get(ClassRef.of(FontDirectory.class), null, null),
                        (WallpaperStorage) scope.get(ClassRef.of(WallpaperStorage.class), null, null));
            case 3:
                return new FragmentFactoryModule();
            case 4:
                return new BackCallbackHandler();
            case 5:
                return new PermissionChecker((Context) scope.get(ClassRef.of(Context.class), null, null));
            case 6:
                return new LauncherDataAdapter();
            case 7:
                return new CryptoManager();
            case 8:
                return new WallpaperStorage((Context) scope.get(ClassRef.of(Context.class), null, null));
            case 9:
                return new AppContextHolder((Context) scope.get(ClassRef.of(Context.class), null, null));
            case 10:
                return new IconStore();
            case 11:
                return new SearchProvider();
            case 12:
                return new SearchBackend();
            case 13:
                return new BackupInfoManager();
            case 14:
                return new WearOsManager();
            case 15:
                return new PluginPreferences();
            case 16:
                return new ActivityLaunchCoordinator();
            case 17:
                return new FontManager((CoroutineScope) scope.get(ClassRef.of(CoroutineScope.class), null, null),
                        (Context) scope.get(ClassRef.of(Context.class), null, null),
                        (SharedPreferences) scope.get(ClassRef.of(SharedPreferences.class), null, null),
                        (ActivityDao) scope.get(ClassRef.of(ActivityDao.class), null, null),
                        (SuspendBody) scope.get(ClassRef.of(SuspendBody.class), null, null),
                        (ProfileSource) scope.get(ClassRef.of(ProfileSource.class), null, null),
                        (FontCache) scope.get(ClassRef.of(FontCache.class), null, null),
                        (FontImporter) scope.get(ClassRef.of(FontImporter.class), null, null),
                        (FontDirectory) scope.get(ClassRef.of(FontDirectory.class), null, null));
            case 18:
                return new GoogleIntegrityResults();
            case 19:
                return new StagingActivityManager();
            case 20:
                // The service factory's body 3 builds the notification repository.
                return new b.ServiceFactory(3).invoke(scope, parameters);
            case 21:
                return new BadgeManager();
            case 22:
                return new WidgetHostManager();
            case 23:
                return new PermissionManager();
            case 24:
                return new DefaultLauncherChecker((Context) scope.get(ClassRef.of(Context.class), null, null));
            case 25:
                return new HapticFeedbackHelper();
            case 26:
                return new GestureController();
            case 27:
                return new SearchHistoryRepository();
            case 28:
                return new PackageChangeMonitor();
            default:
                return new NavGraphFactory();
        }
    }
}

package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import org.koin.core.scope.Scope;

/**
 * Builds one of the app-wide singletons; kind picks which: 10 the device's users, 11 the remote
 * settings, 12 the database, 13 the icon cache, 14 the JSON codec, 15 the preferences, 16 the
 * package manager, 17 the reminders, any other the onboarding event bus.
 */
public final class TypeFactory implements Function2 {
    public final int kind;

    public TypeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        switch (this.kind) {
            case 10:
                return new UserHandleWrapper(context(scope));
            case 11:
                return new AppInfoRepository();
            case 12:
                return new DatabaseProvider(context(scope)).getDataBase();
            case 13:
                return new IconCache(context(scope), (CoroutineScope) scope.get(ClassRef.of(CoroutineScope.class), null, null), (Database) scope.get(ClassRef.of(Database.class), null, null));
            case 14:
                return Json.Default;
            case 15: {
                Context context = context(scope);
                return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            }
            case 16:
                return context(scope).getPackageManager();
            case 17:
                return new ReminderSource();
            default:
                return new OnboardingQueue();
        }
    }

    private static Context context(Scope scope) {
        return (Context) scope.get(ClassRef.of(Context.class), null, null);
    }
}

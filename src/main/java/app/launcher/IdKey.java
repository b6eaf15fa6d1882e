package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.scope.Scope;

/**
 * Builds the components of the app module (kinds 0 to 11) and of the default module (kinds 12 to
 * 34); kind picks which. Kind 29 and any kind outside 0 to 34 build the theme update scheduler.
 */
public final class IdKey implements Function2 {
    public final int kind;

    public IdKey(int i) {
        this.kind = i;
    }

    private static Object get(Scope scope, Class type) {
        return scope.get(ClassRef.of(type), null, null);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        switch (this.kind) {
            case 1:
                return new SharedPrefsStore((SharedPreferences) get(scope, SharedPreferences.class));
            case 4:
                return new OnboardingCardFactory();
            case 5:
                return new AppComponents((Context) get(scope, Context.class), (ActivityInfoHolder) get(scope, ActivityInfoHolder.class),
                        (FontSource) get(scope, FontSource.class));
            case 0:
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // The bound type of these kinds has no class that could be built yet.
                throw new IllegalStateException("IdKey " + this.kind + " has no component to build");
            case 13:
                return new IconLayoutLoader();
            case 12:
                return new MemoryManagerInstaller((Context) get(scope, Context.class));
            case 14:
                return new ClockSettings((Context) get(scope, Context.class));
            case 15:
                return new ClockObserver();
            case 16:
                return new WeatherLoader();
            case 17:
                return new ViewRenderer();
            case 18:
                return new ActivityLoader();
            case 19:
                return new ReportSender();
            case 20:
                return new ConsentListener();
            case 21:
                return new ConsentManager((SharedPreferences) get(scope, SharedPreferences.class));
            case 22:
                return CrashReporter.getInstance();
            case 23:
                return new WidgetLoader();
            case 24:
                return new ShelfLoader();
            case 25:
                return new ShortcutIndexImpl((Context) get(scope, Context.class));
            case 26:
                return new ProfileLoader();
            case 27:
                return new PermissionRequester((Context) get(scope, Context.class));
            case 28:
                return new ReportSink();
            case 30:
                // The launcher's store: the bound type is a plain interface with no members.
                return new LauncherStore() {
                };
            case 31:
                return new PrefsStore();
            case 32:
                return new PurchaseHandler();
            case 33:
                return new ThemeLoader();
            case 34:
                // The notes loader: the bound type is a plain interface with no members.
                return new NoteLoader() {
                };
            default:
                return new ThemeUpdateScheduler((CoroutineScope) get(scope, CoroutineScope.class),
                        (ThemeStateHolder) get(scope, ThemeStateHolder.class), (ThemeUpdateState) get(scope, ThemeUpdateState.class));
        }
    }
}

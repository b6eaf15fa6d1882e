package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.categorization.CategoryDownload;
import dralalio.launcher.categorization.CategoryComponent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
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
                // The category component; its binding is also found as CategoryBindingKey (CategoryComponent extends it).
                return new CategoryComponent() {
                };
            case 2:
                // The categorization module's DAO provider, also found as DaoProviderKey. Nothing fetches it
                // by type; the index is chosen: the label DAO (categories label apps).
                return new DaoProvider(24);
            case 3:
                // The category download: the bound type is a plain interface with no members.
                return new CategoryDownload() {
                };
            case 6:
                // A launcher-button item with no source, label, icon, action or extras yet.
                return new LauncherButtonItem(null, null, 0, null, null);
            case 7:
                return new ListingItemHost() {
                    @Override
                    public void reloadQuery() {
                        // The app-level row factory shows no search, so there is no query to run again.
                    }
                };
            case 8:
                // Kinds 8 to 10: the bound types are plain interfaces with no members.
                return new ItemK() {
                };
            case 9:
                return new ItemL() {
                };
            case 10:
                return new ItemM() {
                };
            case 11:
                // The tracker: the bound type is a plain interface with no members.
                return new RepositoryTracker() {
                };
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
                        new ThemeStateHolder(), new ThemeUpdateState() {
                            @Override
                            public Object update(Continuation<? super Unit> continuation) {
                                // Nothing in the tree writes the theme parts the holder keeps, so an
                                // update has nothing to bring in: it completes at once.
                                return Unit.INSTANCE;
                            }
                        });
        }
    }
}

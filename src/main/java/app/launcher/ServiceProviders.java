package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.session.MediaSessionManager;

import dralalio.launcher.categorization.AppCategorizerImpl;
import dralalio.launcher.categorization.Categorizer;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.play_store.StoreReviewManager;
import dralalio.launcher.theming.ThemeEngine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the registry's services; kind picks which. Any kind outside 0 to 28 builds the remote
 * message handler. The static fields hold the network client's service providers.
 */
public final class ServiceProviders implements Function2 {
    /** The network client's module providers (ProviderFactory 23), loaded once. */
    public static final Lazy moduleProviders = LazyKt.lazy(new ProviderFactory(23));
    /** The network client's plugin providers (ProviderFactory 24), loaded once. */
    public static final Lazy pluginProviders = LazyKt.lazy(new ProviderFactory(24));

    public final int kind;

    public ServiceProviders(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        switch (this.kind) {
            case 0:
                // The shelf loader is the icon pack manager (BindingDispatcher binds it as one).
                return scope.get(ClassRef.of(ShelfLoader.class), null, null);
            case 1:
                return new ThemeEngine();
            case 2:
                return new AppEntryPoint();
            case 3:
                // The service factory's body 2 builds the shortcut repository.
                return new b.ServiceFactory(2).invoke(scope, parameters);
            case 4:
                return new ContactsRepository((Context) scope.get(ClassRef.of(Context.class), null, null));
            case 5:
                return new CalendarRepository((Context) scope.get(ClassRef.of(Context.class), null, null));
            case 6:
                return new WeatherProvider();
            case 7:
                return ((Context) scope.get(ClassRef.of(Context.class), null, null)).getSystemService(MediaSessionManager.class);
            case 8:
                return new WebSearchProvider();
            case 9:
                return new UsageMonitor();
            case 10:
                return new AppCategorizerImpl((CoroutineScope) scope.get(ClassRef.of(CoroutineScope.class), null, null),
                        (Categorizer) scope.get(ClassRef.of(Categorizer.class), null, null));
            case 11:
                // The service factory's body 16 builds the folder repository.
                return new b.ServiceFactory(16).invoke(scope, parameters);
            case 12:
                return new HiddenAppsRepository();
            case 13:
                // Kind 3 of the component factory takes no dependencies.
                return new ComponentFactory(3);
            case 14:
                return new WorkProfileManager();
            case 15:
                return new IconCache((Context) scope.get(ClassRef.of(Context.class), null, null),
                        (CoroutineScope) scope.get(ClassRef.of(CoroutineScope.class), null, null),
                        (Database) scope.get(ClassRef.of(Database.class), null, null));
            case 16: {
                AlarmClockTracker tracker = new AlarmClockTracker((Context) scope.get(ClassRef.of(Context.class), null, null),
                        (SharedPreferences) scope.get(ClassRef.of(SharedPreferences.class), null, null));
                // The tracker starts with its first fetch, which stores the device's next alarm.
                CoroutineBuilders.launch((CoroutineScope) scope.get(ClassRef.of(CoroutineScope.class), null, null), null, 0,
                        new LauncherSuspendLambda2(tracker, null, 0), 3);
                return tracker;
            }
            case 17:
                return new MusicControlsManager();
            case 18:
                return new BatteryStatusProvider();
            case 19:
                return new NotificationListenerBridge();
            case 20:
                return new DockManager();
            case 21:
                return new RecentsStore();
            case 22:
                return new SubscriptionManager();
            case 23:
                return new BillingRepository();
            case 24:
                return new StoreReviewManager();
            case 25:
                return new OnboardingManager((DeviceCapabilities) scope.get(ClassRef.of(DeviceCapabilities.class), null, null),
                        (SettingsStore) scope.get(ClassRef.of(SettingsStore.class), null, null),
                        (SharedPreferences) scope.get(ClassRef.of(SharedPreferences.class), null, null),
                        (ProfileSource) scope.get(ClassRef.of(ProfileSource.class), null, null),
                        (OnboardingQueue) scope.get(ClassRef.of(OnboardingQueue.class), null, null),
                        (CollectorHost) scope.get(ClassRef.of(CollectorHost.class), null, null),
                        (CoroutineDispatcherRef) scope.get(ClassRef.of(CoroutineDispatcherRef.class), null, null),
                        (ConstantsHolder) scope.get(ClassRef.of(ConstantsHolder.class), null, null),
                        (ResourceProvider) scope.get(ClassRef.of(ResourceProvider.class), null, null),
                        (OnboardingConfig) scope.get(ClassRef.of(OnboardingConfig.class), null, null));
            case 26:
                return new TipsRepository();
            case 27:
                return new ChangelogRepository();
            case 28:
                return new PushTokenRepository();
            default:
                return new RemoteMessageHandler();
        }
    }
}

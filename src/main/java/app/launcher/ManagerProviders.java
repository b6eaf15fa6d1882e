package app.launcher;

import android.content.SharedPreferences;
import android.view.Window;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/**
 * Builds the registry's managers and helpers; kind picks which. Any kind outside 0 to 28 builds the
 * app preferences.
 */
public final class ManagerProviders implements Function2 {
    public final int kind;

    public ManagerProviders(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        switch (this.kind) {
            case 0:
                // The clock's time in the user's locale, short form.
                DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
                return (ClockFormatter) formatter::format;
            case 1:
                return new DateFormatter();
            case 2:
                return new ToastNotifier();
            case 3:
                return new ScreenLockHelper();
            case 4: {
                // A status bar belongs to an activity's window: the one in the foreground (nothing
                // fetches this at start). Its second part holds the window's view, as the system
                // bar helpers take a window and its decor view.
                BaseActivity activity = ActivityTracker.instance.findForegroundActivity();
                if (activity == null) {
                    throw new IllegalStateException("No activity window for the status bar");
                }
                Window window = activity.getWindow();
                return new StatusBarController(window, new RingBuffer(window.getDecorView()));
            }
            case 5:
                return new AppLabelResolver();
            case 6:
                return new AlphabetIndexer();
            case 7:
                return new PriceFormatter();
            case 8:
                return new TrialStatusChecker();
            case 9:
                return new ColorExtractor();
            case 10:
                return new LicensesScreenController();
            case 11:
                return new BlurRenderer();
            case 12:
                return new AnimationController();
            case 13:
                return new ScrollController();
            case 14:
                return new KeyboardController();
            case 15:
                return new AccessibilityBridge();
            case 16:
                return new DeviceInfoProvider();
            case 17:
                return new DisplayMetricsProvider();
            case 18:
                return new FeedbackSender();
            case 19:
                return new ShareHelper();
            case 20:
                return new ClipboardHelper();
            case 21:
                return new BroadcastReceiverRegistry();
            case 22:
                return new NetworkStateMonitor();
            case 23:
                return new LocationProvider();
            case 24:
                return new TimeZoneSource();
            case 25:
                return new LocaleProvider();
            case 26:
                return new BackupSerializer();
            case 27:
                return new RestoreHandler();
            case 28:
                return new MigrationRunner();
            default:
                return new AppPreferences((SharedPreferences) scope.get(ClassRef.of(SharedPreferences.class), null, null));
        }
    }
}

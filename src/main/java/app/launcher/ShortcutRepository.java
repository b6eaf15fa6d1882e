package app.launcher;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the device's next alarm clock, for the home screen's glance.
 */
public class ShortcutRepository {
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final Lazy<AlarmManager> alarmManager;

    public ShortcutRepository(Context context, CoroutineScope scope, SharedPreferences preferences) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.alarmManager = LazyKt.lazy(() -> (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }
}

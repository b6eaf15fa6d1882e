package app.launcher;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;

/** Follows the next alarm clock the user has set; nextAlarmTime is the last trigger time seen. */
public final class AlarmClockTracker {
    public final Context context;
    public final SharedPreferences prefs;
    public long nextAlarmTime;

    public AlarmClockTracker(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** The trigger time of the next alarm clock in epoch milliseconds, or 0 when none is set. */
    public static Object fetchNextAlarmTime(AlarmClockTracker tracker, Continuation<?> continuation) {
        AlarmManager alarmManager = tracker.context.getSystemService(AlarmManager.class);
        AlarmManager.AlarmClockInfo info = alarmManager == null ? null : alarmManager.getNextAlarmClock();
        return info == null ? 0L : info.getTriggerTime();
    }
}

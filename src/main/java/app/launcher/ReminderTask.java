package app.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * Sets a prompt's reminder (LauncherAction 12, run through Helpers.schedule): the reminder runs on
 * the main thread once its delay has passed.
 */
public final class ReminderTask implements Runnable {
    public final ReminderState reminder;
    public final ActionState state;

    public ReminderTask(ReminderState reminder, ActionState state) {
        this.reminder = reminder;
        this.state = state;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).postDelayed(this.reminder.reminder, Math.max(0L, this.reminder.delayMillis));
    }
}

package app.launcher;

/** A reminder a prompt offers (LauncherAction 12): what runs when it is due, and how long from now (ms). */
public final class ReminderState {
    public final Runnable reminder;
    public final long delayMillis;

    public ReminderState(Runnable reminder, long delayMillis) {
        this.reminder = reminder;
        this.delayMillis = delayMillis;
    }
}

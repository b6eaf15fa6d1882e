package dralalio.launcher.util.exception;

/**
 * Starting an activity failed; exception is what the platform threw (ActivityNotFoundException
 * when no activity takes the intent).
 */
public class ActivityLaunchFailedException extends Exception {
    public final int reason;
    public final Exception exception;

    public ActivityLaunchFailedException(int reason, Exception exception) {
        super("Activity launch failed", exception);
        this.reason = reason;
        this.exception = exception;
    }
}

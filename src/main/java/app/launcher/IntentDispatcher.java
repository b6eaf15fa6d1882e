package app.launcher;

import android.content.Intent;

/**
 * Ends the handling of a wakeful intent: once the task that served it is done or cancelled, the wake
 * lock taken for it is let go.
 */
public final class IntentDispatcher {

    /** Extra set on an intent whose handling holds {@link #HOLDER}'s lock. */
    public static final String EXTRA_WAKEFUL = "app.launcher.wakeful";
    public static final WakeHolder HOLDER = new WakeHolder();

    private IntentDispatcher() {
    }

    public static void dispatch(Intent intent) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            return;
        }
        synchronized (HOLDER) {
            WakeHolder.Lock lock = HOLDER.lock;
            if (lock != null && lock.wakeLock.isHeld()) {
                lock.wakeLock.release();
            }
        }
    }
}

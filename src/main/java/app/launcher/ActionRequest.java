package app.launcher;

import android.content.Intent;

/**
 * A request to start an activity for a result, with the callback that gets the result; TaskRunnable
 * 25 answers it with no result (null).
 */
public class ActionRequest {
    public final Intent intent;
    public final Callback callback;

    public ActionRequest(Intent intent, Callback callback) {
        this.intent = intent;
        this.callback = callback;
    }

    /** Gets the request's result, null when there is none. */
    public interface Callback {
        void handle(Object result);
    }
}

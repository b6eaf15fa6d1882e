package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The app's metrics session: the id that requests name their session by, one per process. */
public final class MetricsReporter {
    public final Context context;
    public final SharedPreferences preferences;
    private String sessionId;

    public MetricsReporter(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public synchronized String fetchSessionId() {
        if (this.sessionId == null) {
            this.sessionId = UUID.randomUUID().toString();
        }
        return this.sessionId;
    }
}

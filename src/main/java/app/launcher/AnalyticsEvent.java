package app.launcher;

import kotlinx.coroutines.CoroutineScope;

import android.os.Bundle;

/**
 * One analytics event: its name and parameters (null when it has none).
 */
public class AnalyticsEvent {
    public static final AnalyticsLogger Companion = new AnalyticsLogger();
    public final String name;
    public final Bundle params;
    /** When the event was logged, in milliseconds since the epoch. */
    public final long timestamp = System.currentTimeMillis();

    /** The scope and crash reporter of the container's analytics instance (null for a logged event). */
    public final CoroutineScope scope;
    public final CrashReporter crashReporter;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
        this.scope = null;
        this.crashReporter = null;
    }

    /**
     * The analytics instance that the container builds at start (AppStartup fetches it); it
     * carries no event of its own.
     */
    public AnalyticsEvent(CoroutineScope scope, CrashReporter crashReporter) {
        this.name = null;
        this.params = null;
        this.scope = scope;
        this.crashReporter = crashReporter;
    }

    public static void logEvent(String name, Bundle params) {
        AnalyticsLogger.logEvent(name, params);
    }

    public static void logScreenView(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        AnalyticsLogger.logEvent("screen_view", params);
    }

    @Override
    public String toString() {
        return params == null ? name : name + " " + params;
    }
}

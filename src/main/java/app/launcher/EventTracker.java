package app.launcher;

import android.os.Bundle;

/**
 * Tracks a named event in the app's analytics log.
 */
public class EventTracker {
    public static final AnalyticsLogger Companion = AnalyticsEvent.Companion;

    public static void track(Object analytics, String name) {
        AnalyticsLogger.logEvent(name, (Bundle) null);
    }

    public void track(String name) {
        AnalyticsLogger.logEvent(name, (Bundle) null);
    }
}

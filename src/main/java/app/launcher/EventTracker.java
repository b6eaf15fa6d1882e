package app.launcher;

import android.os.Bundle;

/**
 * Tracks named events in the app's analytics log.
 */
public interface EventTracker {
    AnalyticsLogger Companion = AnalyticsEvent.Companion;

    static void track(Object analytics, String name) {
        AnalyticsLogger.logEvent(name, (Bundle) null);
    }

    default void track(String name) {
        AnalyticsLogger.logEvent(name, (Bundle) null);
    }
}

package app.launcher;

import android.os.Bundle;

/**
 * Logs analytics events into the app's analytics log.
 */
public class Analytics {
    public static final AnalyticsLogger Companion = AnalyticsEvent.Companion;

    public static void logEvent(String name, Bundle params) {
        AnalyticsLogger.logEvent(name, params);
    }

    public static void logEvent(String name) {
        AnalyticsLogger.logEvent(name, (Bundle) null);
    }

    /** Logs name (an event or the link that was opened) to the given analytics log. */
    public static void log(Object logger, String name) {
        AnalyticsLogger.log(logger, name);
    }

    public static void logEvent(Object analytics, String name) {
        AnalyticsLogger.logEvent(name, (Bundle) null);
    }
}

package app.launcher;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics log: events stay in the app (the last MAX_EVENTS of them) and go to logcat.
 */
public class AnalyticsLogger {
    public static final int MAX_EVENTS = 200;
    /** The logged events, oldest first. */
    public static final List<AnalyticsEvent> events = new ArrayList<>();

    public static void logEvent(String name, Bundle params) {
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.remove(0);
            }
            events.add(new AnalyticsEvent(name, params));
        }
        Log.d("Analytics", params == null ? name : name + " " + params);
    }

    public static void logEvent(Object analytics, String name) {
        logEvent(name, (Bundle) null);
    }

    public static void log(String name) {
        logEvent(name, (Bundle) null);
    }

    public static void log(Object analytics, String name) {
        logEvent(name, (Bundle) null);
    }

    /** Logs that name took this value, as an event with the value as its one parameter. */
    public void log(String name, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        logEvent(name, params);
    }
}

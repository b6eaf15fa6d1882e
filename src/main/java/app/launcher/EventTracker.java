package app.launcher;

import android.os.Bundle;

/**
 * Tracks named events in the app's analytics log.
 */
public interface EventTracker {
    AnalyticsLogger Companion = AnalyticsEvent.Companion;

    /** Events waiting to be logged; a tracker that collects it logs each one by name. */
    kotlinx.coroutines.flow.MutableSharedFlow<Object> events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 64, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    static void track(Object analytics, String name) {
        AnalyticsLogger.logEvent(name, (Bundle) null);
    }

    default void track(String name) {
        AnalyticsLogger.logEvent(name, (Bundle) null);
    }

    /** The media section's permission was granted, from onboarding or from the section. */
    default void track(PermissionPromptEvent event) {
        Bundle params = new Bundle();
        params.putBoolean("from_onboarding", event.fromOnboarding);
        params.putString("value", String.valueOf(event.value));
        AnalyticsLogger.logEvent("media_section_permission_granted", params);
    }
}

package app.launcher;

import android.content.SharedPreferences;

/**
 * Decides whether crash reports are collected: the persisted override when there is one, else on.
 * Waiters on signal are released while collection is on.
 */
public final class CollectionGate {
    public final Object preferences;
    public final Object lock = new Object();
    public Boolean enabledOverride;
    public Object signal = new CompletionSignal();
    public boolean signalled;

    public CollectionGate(SharedPreferences preferences) {
        this.preferences = preferences;
        if (preferences.contains("firebase_crashlytics_collection_enabled")) {
            enabledOverride = preferences.getBoolean("firebase_crashlytics_collection_enabled", true);
        }
        if (isEnabled()) {
            ((CompletionSignal) signal).complete(null);
            signalled = true;
        }
    }

    public synchronized boolean isEnabled() {
        return enabledOverride == null || enabledOverride;
    }
}

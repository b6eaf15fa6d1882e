/*
 * Wraps a crash-reporting core and lets callers switch data collection on or off. The switch
 * stores an in-memory override, persists the choice to shared preferences, then completes or
 * resets a completion signal that reflects whether collection is now enabled.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class FirebaseCrashlytics {
    public final CrashCore core;

    public FirebaseCrashlytics(CrashCore crashCore) {
        this.core = crashCore;
    }

    /**
     * Looks the instance up in the default component registry and throws a NullPointerException
     * with a message rather than returning null when it is absent.
     */
    public static FirebaseCrashlytics getInstance() {
        FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) AppComponents.getDefault().get(FirebaseCrashlytics.class);
        if (firebaseCrashlytics != null) {
            return firebaseCrashlytics;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    public final void setCrashlyticsCollectionEnabled(boolean z) {
        CollectionGate collectionGate = this.core.collectionGate;
        Boolean valueOf = Boolean.valueOf(z);
        synchronized (collectionGate) {
            collectionGate.enabledOverride = valueOf;
            SharedPreferences.Editor edit = ((SharedPreferences) collectionGate.preferences).edit();
            edit.putBoolean("firebase_crashlytics_collection_enabled", z);
            // apply writes to disk asynchronously, while the override assigned above takes effect
            // at once.
            edit.apply();
            // The signal completes at most once per enabled period: enabling when not yet
            // signalled completes it, and disabling after a completion swaps in a fresh
            // uncompleted signal, so enable, disable, enable completes two separate signals.
            synchronized (collectionGate.lock) {
                if (collectionGate.isEnabled()) {
                    if (!collectionGate.signalled) {
                        ((CompletionSignal) collectionGate.signal).complete(null);
                        collectionGate.signalled = true;
                    }
                } else if (collectionGate.signalled) {
                    collectionGate.signal = new CompletionSignal();
                    collectionGate.signalled = false;
                }
            }
        }
    }
}

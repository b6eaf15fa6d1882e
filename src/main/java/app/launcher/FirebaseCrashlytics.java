package app.launcher;

import android.content.SharedPreferences;

public final class FirebaseCrashlytics {
    public final CrashCore rN3Y9fXtTcu7LfEnkJUG5zI;

    public FirebaseCrashlytics(CrashCore crashCore) {
        this.rN3Y9fXtTcu7LfEnkJUG5zI = crashCore;
    }

    /**
     * Fails with NullPointerException instead of returning null when the component is not
     * registered.
     */
    public static FirebaseCrashlytics rN3Y9fXtTcu7LfEnkJUG5zI() {
        FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) AppComponents.getDefault().get(FirebaseCrashlytics.class);
        if (firebaseCrashlytics != null) {
            return firebaseCrashlytics;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    public final void DfK0BnPqewp(boolean z) {
        CollectionGate collectionGate = this.rN3Y9fXtTcu7LfEnkJUG5zI.collectionGate;
        Boolean valueOf = Boolean.valueOf(z);
        // The override and its persisted value change together under the gate's monitor.
        synchronized (collectionGate) {
            collectionGate.enabledOverride = valueOf;
            SharedPreferences.Editor edit = ((SharedPreferences) collectionGate.preferences).edit();
            // apply writes asynchronously, so the in-memory override is what takes effect
            // immediately.
            edit.putBoolean("firebase_crashlytics_collection_enabled", z);
            edit.apply();
            // Keeps signal and signalled consistent: when collection turns on, waiters are
            // released once; when it turns off after a release, a fresh uncompleted signal makes
            // later waiters block again.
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

package app.launcher;

import android.content.SharedPreferences;

import java.util.UUID;

/** The random id that the app's usage reports are sent under; made on first use and kept. */
public final class UsageIdStore {
    public final SharedPreferences prefs;
    public final UUID usageId;

    public UsageIdStore(SharedPreferences prefs) {
        this.prefs = prefs;
        String stored = prefs.getString("dralalio.launcher.key.USAGE_ID", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString("dralalio.launcher.key.USAGE_ID", stored).apply();
        }
        this.usageId = UUID.fromString(stored);
    }

    /** Drops the id, so that a new one is made on next use. */
    public void reset() {
        prefs.edit().remove("dralalio.launcher.key.USAGE_ID").apply();
    }
}

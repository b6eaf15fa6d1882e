package app.launcher;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Keeps the calendar filter's selection; readers take a snapshot, the filter sheet sets a new one. */
public final class SelectionStore {
    /** Null until the filter sheet sets a selection: every calendar's events show. */
    private SelectedIds current;
    /** Where the selection is kept across starts (the calendar ids under CALENDAR_FILTER). */
    private final SharedPreferences preferences;

    public SelectionStore(SharedPreferences preferences) {
        this.preferences = preferences;
        Set<String> stored = preferences.getStringSet("dralalio.launcher.key.CALENDAR_FILTER", null);
        if (stored != null) {
            ArrayList<Long> ids = new ArrayList<>();
            for (String id : stored) ids.add(Long.valueOf(id));
            current = new SelectedIds(ids);
        }
    }

    public final synchronized SelectedIds snapshot() {
        return current;
    }

    public final synchronized void set(SelectedIds ids) {
        current = ids;
        HashSet<String> stored = new HashSet<>();
        for (Object id : ids.ids) stored.add(String.valueOf(id));
        preferences.edit().putStringSet("dralalio.launcher.key.CALENDAR_FILTER", stored).apply();
    }
}

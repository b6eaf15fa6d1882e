package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of configured values (the credits' names), kept in preferences: each list is one string
 * under its key, one entry a line.
 */
public final class CreditsConfigRepository {
    public final SharedPreferences preferences;

    public CreditsConfigRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The entries stored under key, or null when nothing is stored there. */
    public final List getList(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        for (String line : value.split("\n")) {
            if (!line.isEmpty()) {
                list.add(line);
            }
        }
        return list;
    }
}

package app.launcher;

import java.util.HashMap;

/** The recently used items. */
public class RecentsStore {
    /** The entries by their key. */
    public final HashMap<Object, Object> entries = new HashMap<>();

    public void clear() {
        entries.clear();
    }
}

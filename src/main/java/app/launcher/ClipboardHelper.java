package app.launcher;

import java.util.HashMap;

/** The clipboard entries kept for the search. */
public class ClipboardHelper {
    /** The entries by their key. */
    public final HashMap<Object, Object> entries = new HashMap<>();

    public void clear() {
        entries.clear();
    }
}

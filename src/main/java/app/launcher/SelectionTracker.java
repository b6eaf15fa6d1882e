package app.launcher;

import java.util.ArrayList;

/** The keys of the rows that a swipe holds selected, and who hears when they change. */
public class SelectionTracker {
    public final ArrayList selectedKeys = new ArrayList();
    public Runnable onChanged;

    public final void setSelected(String key, boolean selected) {
        if (!selected) {
            selectedKeys.remove(key);
        } else if (!selectedKeys.contains(key)) {
            selectedKeys.add(key);
        }
    }

    public final void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}

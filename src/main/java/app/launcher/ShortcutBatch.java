package app.launcher;

import java.util.List;

/** The app's own shortcuts to publish; version counts changes, appliedVersion the published one. */
public final class ShortcutBatch {
    public final List entries;
    public int version;
    public int appliedVersion = -1;

    public ShortcutBatch(List entries, int version) {
        this.entries = entries;
        this.version = version;
    }
}

package app.launcher;

import java.util.Map;

/** The shortcuts shown in the app list, by item, and the Shortcut table that stores their flags. */
public final class ShortcutRegistry {
    public final Map<LockableItem, LockableItem> items;
    public final Database2 database;

    public ShortcutRegistry(Map<LockableItem, LockableItem> items, Database2 database) {
        this.items = items;
        this.database = database;
    }

    /** Writes the row's flags back to its Shortcut row. */
    public final void setShortcut(ShortcutSummary summary) {
        DbStatement stmt = database.prepare("UPDATE Shortcut SET flags = ? WHERE id = ?");
        try {
            stmt.bindLong(1, summary.flags);
            stmt.bindLong(2, summary.id);
            stmt.step();
        } finally {
            stmt.close();
        }
    }
}

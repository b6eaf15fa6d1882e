package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads the stored shortcuts of one activity (package, class, user serial) from the Shortcut
 * table: those not marked deleted (flags bit 512), by rank. kind is the lookup kind the shortcut
 * queries ask for (7: the database alone, 4: beside the Sesame shortcuts); both read the same
 * rows. Values are bound as parameters.
 */
public final class ShortcutLookup implements Function1<SQLiteConnection, List> {
    public final String packageName;
    public final String className;
    public final long user;
    public final CacheDao dao;
    public final int kind;

    public ShortcutLookup(String packageName, String className, long user, CacheDao dao, int kind) {
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public List invoke(SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare("SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, section_label, flags, type, usage, custom_icon_id FROM Shortcut WHERE package_name = ? AND (class_name = ? OR class_name IS NULL) AND user = ? AND (flags & 512) = 0 ORDER BY rank ASC");
        try {
            stmt.bindText(1, packageName);
            stmt.bindText(2, className);
            stmt.bindLong(3, user);
            List rows = new ArrayList();
            while (stmt.step()) {
                rows.add(new ShortcutSummary((int) stmt.getLong(0), stmt.getText(1), stmt.isNull(2) ? null : stmt.getText(2), stmt.getLong(3), stmt.getText(4), stmt.getText(5), stmt.getText(6), NormalizedLabelConverter.fromString(stmt.getText(7)), stmt.getText(8), (int) stmt.getLong(9), (int) stmt.getLong(10), (int) stmt.getLong(11), stmt.isNull(12) ? null : Long.valueOf(stmt.getLong(12))));
            }
            return rows;
        } finally {
            stmt.close();
        }
    }
}

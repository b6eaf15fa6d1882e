package b;

import android.content.ComponentName;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A query on the App table that runs on a connection (CollectionFactory.runQuery's block).
 * Kind 2: the App row of the activity (package, class) for the user with the given serial number,
 * as a ProfileEntry, or null when there is none.
 */
public final class AppEntryLoadTask implements Function1<SQLiteConnection, Object> {
    public final String packageName;
    public final String className;
    public final long userId;
    public final Object dao;
    public final int kind;

    public AppEntryLoadTask(String packageName, String className, long userId, Object dao, int kind) {
        this.packageName = packageName;
        this.className = className;
        this.userId = userId;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        if (kind != 2) {
            throw new IllegalStateException("Unknown App query " + kind);
        }
        SQLiteStatement statement = connection.prepare("SELECT `id`, `package_name`, `class_name` FROM `App` WHERE `package_name` = ? AND `class_name` = ? AND `user` = ? LIMIT 1");
        try {
            statement.bindText(1, packageName);
            statement.bindText(2, className);
            statement.bindLong(3, userId);
            if (!statement.step()) {
                return null;
            }
            return new ProfileEntry((int) statement.getLong(0), new ComponentName(statement.getText(1), statement.getText(2)).flattenToString());
        } finally {
            statement.close();
        }
    }
}

package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A statement that takes one string, run on a connection (DBUtil.performBlocking); kind picks it.
 * Kind 3: delete the custom icons whose source icon pack (source_ippn) is the string; returns the
 * number of rows deleted. Kind 0 (CountQueryDao's count, LauncherTaskLambda2 7): the number of
 * custom icons whose source icon pack is the string, counted in the
 * CustomIcon table and its source_ippn column (kind 3's).
 */
public final class StringQueryBlock implements Function1<SQLiteConnection, Object> {
    public final String value;
    public final int kind;

    public StringQueryBlock(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (this.kind) {
            case 3: {
                SQLiteStatement statement = connection.prepare("DELETE FROM CustomIcon WHERE source_ippn = ?");
                try {
                    statement.bindText(1, this.value);
                    statement.step();
                } finally {
                    statement.close();
                }
                SQLiteStatement changes = connection.prepare("SELECT changes()");
                try {
                    return changes.step() ? (int) changes.getLong(0) : 0;
                } finally {
                    changes.close();
                }
            }
            case 0: {
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM CustomIcon WHERE source_ippn = ?");
                try {
                    statement.bindText(1, this.value);
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalStateException("No query of kind " + this.kind);
        }
    }
}

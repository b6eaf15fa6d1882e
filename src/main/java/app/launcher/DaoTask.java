package app.launcher;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A DAO's statement that runs on a connection (DBUtil.performBlocking's block); kind picks
 * which. Kind 9 writes an item's flags back to its App row and answers the number of rows
 * changed.
 */
public final class DaoTask implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final Object dao;
    public final Object argument;

    /** Writes an item's flags back to its App row (DaoTask 9, DaoAction 12). */
    static final String UPDATE_FLAGS = "UPDATE `App` SET `flags` = ? WHERE `id` = ?";

    /** Runs the UPDATE_FLAGS statement for item. */
    static void writeFlags(SQLiteStatement statement, ItemEntity item) {
        statement.bindLong(1, item.flags);
        statement.bindLong(2, item.id);
        statement.step();
    }

    public DaoTask(int kind, Object dao, Object argument) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 9: {
                SQLiteStatement statement = connection.prepare(UPDATE_FLAGS);
                try {
                    writeFlags(statement, (ItemEntity) argument);
                } finally {
                    statement.close();
                }
                return (long) SQLiteConnectionUtil.getTotalChangedRows(connection);
            }
            default:
                throw new IllegalArgumentException("No DAO task " + kind);
        }
    }
}

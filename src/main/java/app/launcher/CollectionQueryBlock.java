package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * A query whose placeholders take a collection's strings, in order, run on a connection
 * (DBUtil.performBlocking); kind picks how its rows are read. Kind 0: rows of (id, type), read as
 * FeedItemRef (LauncherTaskLambda2 16: the items that use custom icons of some icon packs).
 */
public final class CollectionQueryBlock implements Function1<SQLiteConnection, Object> {
    public final String sql;
    public final Collection values;
    public final int kind;

    public CollectionQueryBlock(String sql, Collection values, int kind) {
        this.sql = sql;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            int index = 1;
            for (Object value : this.values) {
                if (value == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindText(index, value.toString());
                }
                index++;
            }
            switch (this.kind) {
                case 0: {
                    ArrayList<FeedItemRef> rows = new ArrayList<>();
                    while (statement.step()) {
                        rows.add(new FeedItemRef((int) statement.getLong(0), (int) statement.getLong(1)));
                    }
                    return rows;
                }
                default:
                    throw new IllegalStateException("No query of kind " + this.kind);
            }
        } finally {
            statement.close();
        }
    }
}

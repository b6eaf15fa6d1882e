package app.launcher;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

/**
 * Writes rows of one table on a connection; a row whose key is taken replaces the stored one.
 */
public abstract class InsertAdapter<T> {
    public final String table;

    protected InsertAdapter(String table) {
        this.table = table;
    }

    /** Puts the row's columns into values. */
    protected abstract void bind(ContentValues values, T row);

    /** Writes one row and returns its row id. */
    public final long insertAndGetId(Database2 db, T row) {
        ContentValues values = new ContentValues();
        bind(values, row);
        return db.database.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    public final void insert(Database2 db, T row) {
        insertAndGetId(db, row);
    }

    public final void insertAll(Database2 db, Collection<? extends T> rows) {
        for (T row : rows) {
            insertAndGetId(db, row);
        }
    }
}

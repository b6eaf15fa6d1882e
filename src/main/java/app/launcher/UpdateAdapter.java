package app.launcher;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Rewrites the stored row of one table that has the same key as the given row. */
public abstract class UpdateAdapter<T> {
    public final String table;
    /** The WHERE clause that selects a row by its key, with one ? per key column. */
    public final String keyClause;

    protected UpdateAdapter(String table, String keyClause) {
        this.table = table;
        this.keyClause = keyClause;
    }

    protected abstract void bind(ContentValues values, T row);

    protected abstract Object[] keyOf(T row);

    /** Returns the number of rows changed: 1, or 0 if none has the key. */
    public final int handle(Database2 db, T row) {
        ContentValues values = new ContentValues();
        bind(values, row);
        return db.database.update(table, SQLiteDatabase.CONFLICT_REPLACE, values, keyClause, keyOf(row));
    }
}

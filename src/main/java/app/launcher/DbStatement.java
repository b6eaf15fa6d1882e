package app.launcher;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One SQL statement on the database. Arguments are bound by index, from 1; the first step runs
 * it. A query then reads its rows one at a time, each step moving to the next row; any other
 * statement is done after the first step.
 */
public class DbStatement {
    public final SupportSQLiteDatabase database;
    public final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    public DbStatement(SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public final void bindLong(int index, long value) {
        bind(index, value);
    }

    public final void bindText(String value, int index) {
        bind(index, value);
    }

    public final void bindString(String value, int index) {
        bind(index, value);
    }

    private Cursor open() {
        if (cursor == null) {
            cursor = database.query(new SimpleSQLiteQuery(sql, args.toArray()));
        }
        return cursor;
    }

    /** Runs the statement at the first call; for a query, moves to the next row, if any. */
    public final boolean step() {
        if (cursor == null) {
            String verb = sql.trim().toUpperCase(Locale.ROOT);
            if (!verb.startsWith("SELECT") && !verb.startsWith("WITH") && !verb.startsWith("PRAGMA")) {
                database.execSQL(sql, args.toArray());
                return false;
            }
        }
        return open().moveToNext();
    }

    public final boolean moveToNext() {
        return step();
    }

    public final boolean moveToFirst() {
        return open().moveToFirst();
    }

    public final int getColumnCount() {
        return open().getColumnCount();
    }

    public final String getColumnName(int index) {
        return open().getColumnName(index);
    }

    /** The column's index, or -1 if the result has no such column. */
    public final int getColumnIndex(String name) {
        return open().getColumnIndex(name);
    }

    public final boolean isNull(int index) {
        return cursor.isNull(index);
    }

    public final long getLong(int index) {
        return cursor.getLong(index);
    }

    public final double getDouble(int index) {
        return cursor.getDouble(index);
    }

    public final String getText(int index) {
        return cursor.getString(index);
    }

    public final String getString(int index) {
        return cursor.getString(index);
    }

    public final byte[] getBlob(int index) {
        return cursor.getBlob(index);
    }

    public final void close() {
        if (cursor != null) {
            cursor.close();
        }
    }

    /** step under the name the purchase and channel readers use. */
    public final boolean advance() {
        return step();
    }

    public final String readString(int index) {
        return cursor.getString(index);
    }
}

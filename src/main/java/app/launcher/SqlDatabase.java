package app.launcher;

import android.database.sqlite.SQLiteDatabase;

/** An open SQLite database, as the schema migrations and statements see it. */
public final class SqlDatabase {
    public final SQLiteDatabase delegate;

    public SqlDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** Runs one SQL statement that returns no rows. */
    public final void execSql(String sql) {
        delegate.execSQL(sql);
    }

    public final String getPath() {
        return delegate.getPath();
    }
}

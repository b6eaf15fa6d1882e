package app.launcher;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** An open SQLite database, as the schema migrations and statements see it. */
public final class SqlDatabase {
    public final SQLiteDatabase delegate;
    /** The database that Room hands a schema migration; null for the framework's own database. */
    public final SupportSQLiteDatabase supportDelegate;

    public SqlDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
        this.supportDelegate = null;
    }

    public SqlDatabase(SupportSQLiteDatabase supportDelegate) {
        this.delegate = null;
        this.supportDelegate = supportDelegate;
    }

    /** Runs one SQL statement that returns no rows. */
    public final void execSql(String sql) {
        if (supportDelegate != null) {
            supportDelegate.execSQL(sql);
        } else {
            delegate.execSQL(sql);
        }
    }

    public final String getPath() {
        return supportDelegate != null ? supportDelegate.getPath() : delegate.getPath();
    }
}

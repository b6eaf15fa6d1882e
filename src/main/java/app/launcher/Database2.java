package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A connection to the app's database, on which the data access code prepares its statements.
 */
public class Database2 implements StmtGroup {
    public final SupportSQLiteDatabase database;

    public Database2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final DbStatement prepare(String sql) {
        return new DbStatement(database, sql);
    }

    /** A query whose rows are read with moveToNext. */
    public final DbStatement query(String sql) {
        return new DbStatement(database, sql);
    }

    /** A query whose first row is read with moveToFirst, after its arguments are bound. */
    public final DbStatement queryFirst(String sql) {
        return new DbStatement(database, sql);
    }

    /** A statement run with step, after its arguments are bound. */
    public final DbStatement compileStatement(String sql) {
        return new DbStatement(database, sql);
    }
}

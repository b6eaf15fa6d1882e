package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * One step of the database schema between two versions (Room's Migration(from, to) { } form): the
 * step runs the given function on the database.
 */
public final class Migration extends androidx.room.migration.Migration {
    public final Function1 migrateCallback;

    public Migration(int startVersion, int endVersion, Function1 migrateCallback) {
        super(startVersion, endVersion);
        this.migrateCallback = migrateCallback;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        this.migrateCallback.invoke(new SqlDatabase(db));
    }
}

package app.launcher;

import android.database.sqlite.SQLiteDatabase;

/** Applies ProfileUpdates to the App table: only the given columns of the row with that id change. */
public final class ProfileUpdateWriter {

    /** Returns the number of rows changed (0 when no row has the id). */
    public final int update(Database2 db, ProfileUpdate update) {
        return db.database.update("App", SQLiteDatabase.CONFLICT_REPLACE, update.values, "id = ?", new Object[]{Integer.valueOf(update.id)});
    }
}

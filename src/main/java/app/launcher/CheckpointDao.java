package app.launcher;

import android.database.Cursor;

import androidx.room.RoomDatabase;

/** Moves what SQLite holds in the database's side log (-wal) into the database file. */
public final class CheckpointDao {
    public final RoomDatabase database;

    public CheckpointDao(RoomDatabase database) {
        this.database = database;
    }

    /** A full checkpoint: after it the database file alone holds all committed data. */
    public final void checkpoint() {
        Cursor cursor = this.database.getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)");
        try {
            cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}

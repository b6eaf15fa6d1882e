package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The saved package states (PackageState rows: key, package, user serial, state hash) in the app's
 * database, which a package sync compares with the current ones.
 */
public final class PackageStateStore {
    public final RoomDatabase database;

    public PackageStateStore(RoomDatabase database) {
        this.database = database;
    }
}

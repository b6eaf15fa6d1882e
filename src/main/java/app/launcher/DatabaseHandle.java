package app.launcher;

import androidx.room.RoomDatabase;

/** The app's Room database as a DAO holds it; queries run on it with DBUtil.performBlocking. */
public final class DatabaseHandle {
    public final RoomDatabase connection;

    public DatabaseHandle(RoomDatabase connection) {
        this.connection = connection;
    }
}

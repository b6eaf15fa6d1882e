package app.launcher;

import androidx.room.RoomDatabase;

/** CustomIconDao on the app's Room database; its queries run through DBUtil.performBlocking. */
public final class CustomIconDaoImpl implements CustomIconDao {
    public final RoomDatabase database;

    public CustomIconDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}

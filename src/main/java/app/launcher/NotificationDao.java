package app.launcher;

import androidx.room.RoomDatabase;

/** The Notification and NotificationChannel tables' data access: its queries run on the app's Room database. */
public class NotificationDao {
    public final RoomDatabase database;

    public NotificationDao(RoomDatabase database) {
        this.database = database;
    }
}

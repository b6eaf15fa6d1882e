package app.launcher;

import android.content.ContentValues;

import androidx.room.RoomDatabase;

/** The Notification and NotificationChannel tables' data access: its queries run on the app's Room database. */
public class NotificationDao {
    public final RoomDatabase database;

    /**
     * Writes Notification rows. The row keeps the entry's removal reason (flags), flag bits,
     * category and times; importance 2 (low) marks a silent one, 3 (default) the others, as the
     * loader reads them back; removal time, time zone offset and user sentiment start at 0.
     */
    public final InsertAdapter<NotificationEntry> notificationAdapter = new InsertAdapter<NotificationEntry>("Notification") {
        @Override
        protected void bind(ContentValues values, NotificationEntry entry) {
            if (entry.id != 0) {
                values.put("id", entry.id);
            }
            values.put("key_hash", entry.keyHash);
            values.put("channel_internal_id", entry.channelRowId);
            values.put("post_time", entry.postTime);
            values.put("reference_time", entry.time);
            values.put("removed_time", 0L);
            values.put("time_zone_offset", 0);
            values.put("importance", entry.silent ? 2 : 3);
            values.put("user_sentiment", 0);
            values.put("removal_reason", entry.flags);
            values.put("category", entry.category.getAsInt());
            values.put("flags", entry.flagsBits);
        }
    };

    /**
     * Writes NotificationChannel rows, as the loader reads them into a ProfileItem: internal id
     * (lastUpdated; 0 gets a new one), user (serialNumber), package (label), channel id
     * (accountName), parent channel id (token) and name (secondaryLabel).
     */
    public final InsertAdapter<ProfileItem> channelAdapter = new InsertAdapter<ProfileItem>("NotificationChannel") {
        @Override
        protected void bind(ContentValues values, ProfileItem channel) {
            if (channel.lastUpdated != 0) {
                values.put("internal_id", channel.lastUpdated);
            }
            values.put("user", channel.serialNumber);
            values.put("package_name", channel.label);
            values.put("channel_id", channel.accountName);
            values.put("parent_channel_id", channel.token);
            values.put("channel_name", channel.secondaryLabel);
        }
    };

    public NotificationDao(RoomDatabase database) {
        this.database = database;
    }
}

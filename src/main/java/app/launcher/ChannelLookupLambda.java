package app.launcher;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

/**
 * Finds the stored NotificationChannel row of a user's (profile serial) package channel: its
 * internal id, or null when the channel is not stored (ActionDispatcher2 9).
 */
public final class ChannelLookupLambda implements Function1 {
    public final long profileId;
    public final String packageName;
    public final String channelId;

    public ChannelLookupLambda(long profileId, String packageName, String channelId) {
        this.profileId = profileId;
        this.packageName = packageName;
        this.channelId = channelId;
    }

    @Override
    public Object invoke(Object connection) {
        Cursor cursor = ((Database2) connection).database.query(
                "SELECT `internal_id` FROM `NotificationChannel` WHERE `user` = ? AND `package_name` = ? AND `channel_id` = ? LIMIT 1",
                new Object[]{profileId, packageName, channelId});
        try {
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}

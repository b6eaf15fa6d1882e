package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Saves a notification channel row (ActionDispatcher2 9): kind 1 writes it again under the id it
 * has (replacing the stored row), kind 0 inserts it as new and returns the new row id.
 */
public final class ChannelSaveLambda implements Function1 {
    public final NotificationDao dao;
    public final ProfileItem channel;
    public final int kind;

    public ChannelSaveLambda(NotificationDao dao, ProfileItem channel, int kind) {
        this.dao = dao;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        Database2 db = (Database2) connection;
        if (kind == 1) {
            dao.channelAdapter.insert(db, channel);
            return UnitValue.INSTANCE;
        }
        return Long.valueOf(dao.channelAdapter.insertAndGetId(db, channel));
    }
}

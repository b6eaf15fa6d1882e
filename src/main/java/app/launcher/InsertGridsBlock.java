package app.launcher;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Replaces a home group's items in the Feed table: the group's rows (id = the group's uid, type =
 * its profile) are deleted and the items written again in list order (item_index), each an item id.
 */
public final class InsertGridsBlock implements Function1<Object, Object> {
    public final DesktopRepository repository;
    public final long uid;
    public final int profile;
    public final List items;

    public InsertGridsBlock(DesktopRepository repository, long uid, int profile, List items) {
        this.repository = repository;
        this.uid = uid;
        this.profile = profile;
        this.items = items;
    }

    @Override
    public Object invoke(Object connection) {
        androidx.sqlite.db.SupportSQLiteDatabase db = ((Database2) connection).database;
        db.execSQL("DELETE FROM `Feed` WHERE `id` = ? AND `type` = ?", new Object[]{uid, profile});
        long now = System.currentTimeMillis();
        for (int index = 0; index < items.size(); index++) {
            Object item = items.get(index);
            long itemId = item instanceof Number ? ((Number) item).longValue() : item.hashCode();
            // Flags 0 and item_type 0 (an app) for every written item.
            db.execSQL("INSERT OR REPLACE INTO `Feed` (`id`, `type`, `item_index`, `upload_timestamp`, `flags`, `item_id`, `item_type`) VALUES (?, ?, ?, ?, 0, ?, 0)",
                    new Object[]{uid, profile, index, now, itemId});
        }
        return UnitValue.INSTANCE;
    }
}

package app.launcher;

import android.content.ComponentName;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * The Shortcut table's data access: its queries run on the app's Room database.
 */
public class CacheDao {
    public final RoomDatabase database;

    public CacheDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * The Shortcut row of the given activity (package and class), or null when none is stored.
     * With several rows (one per user) the first by id is returned.
     */
    public final ShortcutEntity getShortcut(ComponentName component) {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT `id`, `package_name`, `class_name`, `user`, `shortcut_id`, `launch_intents`, `categories`, `label`, `original_label`, `normalized_label`, `section_label`, `flags`, `original_icon`, `time_stamp`, `type`, `fallback_app_id`, `app_id`, `usage`, `icon_res`, `long_label`, `rank`, `custom_icon_id`, `icon`, `icon_not_badged`, `original_icon_color`, `icon_color` FROM `Shortcut` WHERE `package_name` = ? AND `class_name` = ? ORDER BY `id` LIMIT 1");
            try {
                statement.bindText(1, component.getPackageName());
                statement.bindText(2, component.getClassName());
                if (!statement.step()) {
                    return null;
                }
                ShortcutEntity entity = new ShortcutEntity((int) statement.getLong(0), statement.getText(1), statement.isNull(2) ? null : statement.getText(2), statement.getLong(3), statement.getText(4), statement.getText(5), statement.getText(6), statement.getText(7), statement.isNull(8) ? null : statement.getText(8), statement.getText(9), statement.getText(10), (int) statement.getLong(11), statement.isNull(12) ? null : statement.getBlob(12), statement.getLong(13), (int) statement.getLong(14), (int) statement.getLong(15), (int) statement.getLong(16), (int) statement.getLong(17), statement.isNull(18) ? null : statement.getText(18), statement.isNull(19) ? null : statement.getText(19), (int) statement.getLong(20), statement.isNull(21) ? null : Long.valueOf(statement.getLong(21)));
                entity.icon = statement.isNull(22) ? null : statement.getBlob(22);
                entity.iconNotBadged = statement.isNull(23) ? null : statement.getBlob(23);
                entity.originalIconColor = (int) statement.getLong(24);
                entity.iconColor = (int) statement.getLong(25);
                return entity;
            } finally {
                statement.close();
            }
        });
    }
}

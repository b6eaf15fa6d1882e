package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * The App table's data access: its queries run on the app's Room database.
 */
public class ProfileDao {
    public final RoomDatabase database;
    /** The same database, under the name its readers run queries on. */
    public final RoomDatabase query;
    /** Writes App rows on a connection of this database. */
    public final AppEntryWriter writer = new AppEntryWriter();
    /** Applies partial App rows on a connection of this database. */
    public final ProfileUpdateWriter reader = new ProfileUpdateWriter();

    public ProfileDao(RoomDatabase database) {
        this.database = database;
        this.query = database;
    }

    /** Every Shortcut row (a ShortcutEntity each), in the items of the repository returned. */
    public final AppInfoRepository getAllInfos() {
        AppInfoRepository infos = new AppInfoRepository();
        infos.items.addAll((java.util.List) CollectionFactory.performBlocking(database, true, false, new DatabaseQueryDispatcher(2)));
        return infos;
    }

    /** Every App row, in row order. */
    public final AppEntry[] getAll() {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT `id`, `package_name`, `class_name`, `user`, `flags`, `version_code`, `install_date`, `added_to_db_date`, `last_updated_date`, `usage`, `categories`, `custom_icon_id`, `icon`, `label`, `normalized_label`, `section_label`, `store_cat`, `rank`, `icon_color` FROM `App`");
            try {
                ArrayList<AppEntry> entries = new ArrayList<>();
                while (statement.step()) {
                    AppEntry entry = new AppEntry((int) statement.getLong(0), statement.getText(1), statement.getText(2), statement.getLong(3), (int) statement.getLong(4), statement.getLong(5), statement.getLong(6), statement.getLong(7), statement.getLong(8), (int) statement.getLong(9), statement.getLong(10), statement.isNull(11) ? null : statement.getLong(11), statement.getBlob(12));
                    entry.label = statement.getText(13);
                    entry.normalizedLabel = statement.getText(14);
                    entry.sectionLabel = statement.getText(15);
                    entry.storeCat = (int) statement.getLong(16);
                    entry.rank = (int) statement.getLong(17);
                    entry.iconColor = (int) statement.getLong(18);
                    entries.add(entry);
                }
                return entries.toArray(new AppEntry[0]);
            } finally {
                statement.close();
            }
        });
    }
}

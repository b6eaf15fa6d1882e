package app.launcher;

import android.content.ComponentName;
import android.os.UserHandle;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's stored items (App rows) looked up by activity and user, and item templates (id,
 * type) resolved to their rows.
 */
public class ItemStoreImpl {
    /** The item type of an app (App table) in item_type columns. */
    public static final int TYPE_APP = 0;

    public final RoomDatabase database;
    public final UserProfilesImpl userProfiles;

    public ItemStoreImpl(RoomDatabase database, UserProfilesImpl userProfiles) {
        this.database = database;
        this.userProfiles = userProfiles;
    }

    /**
     * The items of this activity in the key's user (a UserHandle or a serial number). With
     * includeHidden false, items whose flags are set (hidden or removed) are left out.
     */
    public final List<ItemEntity> findItems(ComponentKey key, boolean includeHidden) {
        ComponentName component = key.componentName;
        long user = key.user instanceof UserHandle ? userProfiles.getSerialNumber((UserHandle) key.user) : ((Number) key.user).longValue();
        return (List<ItemEntity>) CollectionFactory.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare(
                    "SELECT `id`, `flags` FROM `App` WHERE `package_name` = ? AND `class_name` = ? AND `user` = ?");
            try {
                statement.bindText(1, component.getPackageName());
                statement.bindText(2, component.getClassName());
                statement.bindLong(3, user);
                ArrayList<ItemEntity> items = new ArrayList<>();
                while (statement.step()) {
                    int flags = (int) statement.getLong(1);
                    if (includeHidden || flags == 0) {
                        items.add(new ItemEntity(statement.getLong(0), flags));
                    }
                }
                return items;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * The App rows of item templates (FeedItemRef: id and type; type 0 is an app, as the schema
     * migration stores app launches); templates of other types and ids
     * with no row are left out. With includeHidden false, flagged rows are left out too.
     */
    public final List<ItemEntity> resolveItems(List templates, boolean includeHidden) {
        return (List<ItemEntity>) CollectionFactory.performBlocking(database, true, false, connection -> {
            ArrayList<ItemEntity> items = new ArrayList<>();
            for (Object o : templates) {
                FeedItemRef template = (FeedItemRef) o;
                if (template.type != TYPE_APP) {
                    continue;
                }
                SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT `id`, `flags` FROM `App` WHERE `id` = ?");
                try {
                    statement.bindLong(1, template.id);
                    if (statement.step()) {
                        int flags = (int) statement.getLong(1);
                        if (includeHidden || flags == 0) {
                            items.add(new ItemEntity(statement.getLong(0), flags));
                        }
                    }
                } finally {
                    statement.close();
                }
            }
            return items;
        });
    }
}

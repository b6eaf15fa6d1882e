package app.launcher;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/** ItemDao that also answers item queries (LauncherTaskLambda2 3). */
public class ItemDaoImpl extends ItemDao {
    public ItemDaoImpl(RoomDatabase database) {
        super(database);
    }

    /**
     * The items the query asks for. An ItemQuery that is also a filter of items (a Function1 of
     * ItemEntity to Boolean) keeps the items it accepts; any other query loads every item.
     */
    public final List<ItemEntity> load(ItemQuery query) {
        List<ItemEntity> all = getAll();
        if (!(query instanceof kotlin.jvm.functions.Function1)) {
            return all;
        }
        ArrayList<ItemEntity> items = new ArrayList<>();
        for (ItemEntity item : all) {
            if (Boolean.TRUE.equals(((kotlin.jvm.functions.Function1) query).invoke(item))) {
                items.add(item);
            }
        }
        return items;
    }
}

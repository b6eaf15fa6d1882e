package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The launcher's stored items: the parsers and indexers that turn app entries into items, and the
 * database and preferences they are kept in. The constructor only keeps references.
 */
public class ItemRepository implements ItemStore {
    public final IconCache iconCache;
    public final ItemParser parser;
    public final ParserFactory parserFactory;
    public final ItemIndexer indexer;
    public final ItemFactory itemFactory;
    public final AppInfoRepository appInfoRepository;
    public final OnboardingQueue eventBus;
    public final Database database;
    public final SharedPreferences preferences;
    public final DispatchContext dispatchContext;
    public final ItemSyncHandler syncHandler;

    public ItemRepository(IconCache iconCache, ItemParser parser, ParserFactory parserFactory, ItemIndexer indexer,
            ItemFactory itemFactory, AppInfoRepository appInfoRepository, OnboardingQueue eventBus, Database database,
            SharedPreferences preferences, DispatchContext dispatchContext, ItemSyncHandler syncHandler) {
        this.iconCache = iconCache;
        this.parser = parser;
        this.parserFactory = parserFactory;
        this.indexer = indexer;
        this.itemFactory = itemFactory;
        this.appInfoRepository = appInfoRepository;
        this.eventBus = eventBus;
        this.database = database;
        this.preferences = preferences;
        this.dispatchContext = dispatchContext;
        this.syncHandler = syncHandler;
    }

    /** The items' DAO on the repository's database. */
    public final ItemDao getDao() {
        return database.itemDao();
    }

    /** The requested items that are not stored as requested: no stored item has their id and flags. */
    public static List<ItemEntity> missingItems(ItemRepository repository, List<ItemEntity> stored, Collection<?> requested) {
        ArrayList<ItemEntity> missing = new ArrayList<>();
        for (Object element : requested) {
            ItemEntity item = (ItemEntity) element;
            boolean found = false;
            for (ItemEntity entity : stored) {
                if (entity.id == item.id && entity.flags == item.flags) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                missing.add(item);
            }
        }
        return missing;
    }

    /** Writes every stored item back in one transaction. */
    @Override
    public Object addAll(Object continuation) {
        ItemDao dao = getDao();
        return DbRunner.perform((Continuation) continuation, dao.database, false, true, new DaoAction(12, dao, dao.getAll()));
    }

    /** The launchable activities known now, as a list that later loads do not change. */
    public ItemSnapshot snapshot() {
        return new ItemSnapshot(new java.util.ArrayList<>(this.iconCache.apps));
    }
}

package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/**
 * The launcher's stored items: the parsers and indexers that turn app entries into items, and the
 * database and preferences they are kept in. The constructor only keeps references.
 */
public class ItemRepository {
    public final IconCache iconCache;
    public final ItemParser parser;
    public final ParserFactory parserFactory;
    public final ItemIndexer indexer;
    public final ItemFactory itemFactory;
    public final AppInfoRepository appInfoRepository;
    public final EventBus eventBus;
    public final Database database;
    public final SharedPreferences preferences;
    public final DispatchContext dispatchContext;
    public final ItemSyncHandler syncHandler;

    public ItemRepository(IconCache iconCache, ItemParser parser, ParserFactory parserFactory, ItemIndexer indexer,
            ItemFactory itemFactory, AppInfoRepository appInfoRepository, EventBus eventBus, Database database,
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

    /** The launchable activities known now, as a list that later loads do not change. */
    public ItemSnapshot snapshot() {
        return new ItemSnapshot(new java.util.ArrayList<>(this.iconCache.apps));
    }
}

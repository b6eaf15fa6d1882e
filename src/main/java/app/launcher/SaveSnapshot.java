/*
 * Captures the save database's contents in one object: the constructor runs each DAO query in turn
 * and keeps every result in a final field.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class SaveSnapshot {
    public final SaveEntry[] entries;
    public final List itemIds;
    public final List labels;
    public final Tile[] primaryTiles;
    public final Tile[] secondaryTiles;
    public final List records;
    public final Database database;
    public final int version;

    public SaveSnapshot(Database database) {
        this.database = database;
        Integer version = (Integer) CollectionFactory.execute(database.getProfileDao().query, true, false, new TaskRunner2(20));
        // A null result from the version query is stored as 0.
        this.version = version != null ? version : 0;
        ProfileDao profileDao = database.getProfileDao();
        this.entries = (SaveEntry[]) CollectionFactory.execute(profileDao.database, true, false, new TaskRunner2(profileDao, 22));
        CacheDao cacheDao = database.getCacheDao();
        this.itemIds = (List) CollectionFactory.execute(cacheDao.database, true, false, new DatabaseQueryDispatcher(cacheDao, 1));
        this.labels = database.getThumbnailDao().getAll();
        // Both tile arrays come from the same stats query source, differing only in the first
        // SwitchFunction argument, 0 for primary and 1 for secondary.
        this.primaryTiles = (Tile[]) CollectionFactory.execute(database.getStatsDao().query, true, false, new SwitchFunction(0, 7));
        this.secondaryTiles = (Tile[]) CollectionFactory.execute(database.getStatsDao().query, true, false, new SwitchFunction(1, 7));
        this.records = database.getTagDao().getAll();
    }
}

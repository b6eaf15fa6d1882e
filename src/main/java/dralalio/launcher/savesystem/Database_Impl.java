package dralalio.launcher.savesystem;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;
import app.launcher.AppUsageDao;
import app.launcher.ActivityDao;
import app.launcher.AppCatalogFetcher;
import app.launcher.AppDao;
import app.launcher.AppUseDao;
import app.launcher.AuthorDao;
import app.launcher.BookmarkDao;
import app.launcher.CacheDao;
import app.launcher.CoverDao;
import app.launcher.DatabaseSchemaCallback;
import app.launcher.FeedDao;
import app.launcher.LabelDao;
import app.launcher.NoteDao;
import app.launcher.PageDao;
import app.launcher.ProfileDao;
import app.launcher.SaveSlotDao;
import app.launcher.SettingsDao;
import app.launcher.ShelfDao;
import app.launcher.StateHolder2;
import app.launcher.ThumbnailDao;

/**
 * The Room database that Room.databaseBuilder finds by name for {@link Database}: opens through
 * {@link DatabaseSchemaCallback} and hands out one instance of each DAO.
 */
public final class Database_Impl extends Database {
    private static final String[] TABLES = {"App", "Feed", "ContextualProfile", "Oc", "Shortcut", "Widget",
            "CustomIcon", "Purchase", "Notification", "NotificationChannel", "Activity", "SurveyResponse",
            "SimilarApp", "AppUseSession", "AppUseId", "RemoteFontMetadata", "wallpaper", "wallpaper_id_mappings",
            "Theme", "ThemeLogRecord"};

    private ProfileDao profileDao;
    private SaveSlotDao saveSlotDao;
    private PageDao pageDao;
    private BookmarkDao bookmarkDao;
    private ThumbnailDao thumbnailDao;
    private SettingsDao settingsDao;
    private AppUseDao historyDao;
    private StateHolder2 indexDao;
    private AppDao tagDao;
    private ActivityDao folderDao;
    private CoverDao coverDao;
    private NoteDao noteDao;
    private AuthorDao authorDao;
    private LabelDao labelDao;
    private ShelfDao shelfDao;
    private AppCatalogFetcher queueDao;
    private CacheDao cacheDao;
    private FeedDao statsDao;
    private AppUsageDao appUsageDao;

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return new DatabaseSchemaCallback(this);
    }

    /** Starts the invalidation tracker on a newly opened connection. */
    public void initTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        performClear(true, TABLES);
    }

    @Override
    public synchronized ProfileDao getProfileDao() {
        return profileDao != null ? profileDao : (profileDao = new ProfileDao(this));
    }

    @Override
    public synchronized SaveSlotDao getSaveSlotDao() {
        return saveSlotDao != null ? saveSlotDao : (saveSlotDao = new SaveSlotDao(this));
    }

    @Override
    public synchronized PageDao getPageDao() {
        return pageDao != null ? pageDao : (pageDao = new PageDao(this));
    }

    @Override
    public synchronized BookmarkDao getBookmarkDao() {
        return bookmarkDao != null ? bookmarkDao : (bookmarkDao = new BookmarkDao(this));
    }

    @Override
    public synchronized ThumbnailDao getThumbnailDao() {
        return thumbnailDao != null ? thumbnailDao : (thumbnailDao = new ThumbnailDao(this));
    }

    @Override
    public synchronized SettingsDao getSettingsDao() {
        return settingsDao != null ? settingsDao : (settingsDao = new SettingsDao(this));
    }

    @Override
    public synchronized AppUseDao getHistoryDao() {
        return historyDao != null ? historyDao : (historyDao = new AppUseDao(this));
    }

    @Override
    public synchronized StateHolder2 getIndexDao() {
        return indexDao != null ? indexDao : (indexDao = new StateHolder2(this));
    }

    @Override
    public synchronized AppDao getTagDao() {
        return tagDao != null ? tagDao : (tagDao = new AppDao(this));
    }

    @Override
    public synchronized ActivityDao getFolderDao() {
        return folderDao != null ? folderDao : (folderDao = new ActivityDao(this));
    }

    @Override
    public synchronized CoverDao getCoverDao() {
        return coverDao != null ? coverDao : (coverDao = new CoverDao(this));
    }

    @Override
    public synchronized NoteDao getNoteDao() {
        return noteDao != null ? noteDao : (noteDao = new NoteDao(this));
    }

    @Override
    public synchronized AuthorDao getAuthorDao() {
        return authorDao != null ? authorDao : (authorDao = new AuthorDao(this));
    }

    @Override
    public synchronized LabelDao getLabelDao() {
        return labelDao != null ? labelDao : (labelDao = new LabelDao(this));
    }

    @Override
    public synchronized ShelfDao getShelfDao() {
        return shelfDao != null ? shelfDao : (shelfDao = new ShelfDao(this));
    }

    @Override
    public synchronized AppCatalogFetcher getQueueDao() {
        return queueDao != null ? queueDao : (queueDao = new AppCatalogFetcher(this));
    }

    @Override
    public synchronized CacheDao getCacheDao() {
        return cacheDao != null ? cacheDao : (cacheDao = new CacheDao(this));
    }

    @Override
    public synchronized FeedDao getStatsDao() {
        return statsDao != null ? statsDao : (statsDao = new FeedDao(this));
    }

    @Override
    public synchronized AppUsageDao appUsageDao() {
        return appUsageDao != null ? appUsageDao : (appUsageDao = new AppUsageDao(this));
    }
}

package dralalio.launcher.savesystem;

import app.launcher.AppUsageDao;
import app.launcher.AppCatalogFetcher;
import app.launcher.AppDao;
import app.launcher.AppUseDao;
import app.launcher.AuthorDao;
import app.launcher.BookmarkDao;
import app.launcher.CacheDao;
import app.launcher.CoverDao;
import androidx.room.RoomDatabase;
import app.launcher.FeedDao;
import app.launcher.LabelDao;
import app.launcher.NoteDao;
import app.launcher.PageDao;
import app.launcher.ProfileDao;
import app.launcher.SaveSlotDao;
import app.launcher.SettingsDao;
import app.launcher.ShelfDao;
import app.launcher.StateHolder2;
import app.launcher.ActivityDao;
import app.launcher.ThumbnailDao;

/**
 * Abstract accessors for every DAO, implemented elsewhere. Several getter names differ from their
 * return types (getHistoryDao returns AppUseDao, getIndexDao StateHolder2, getTagDao AppDao,
 * getFolderDao ActivityDao, getQueueDao AppCatalogFetcher, getStatsDao FeedDao), so callers must
 * go by the type, not the name.
 */
public abstract class Database extends RoomDatabase {
    public abstract ProfileDao getProfileDao();
    public abstract SaveSlotDao getSaveSlotDao();
    public abstract PageDao getPageDao();
    public abstract BookmarkDao getBookmarkDao();
    public abstract ThumbnailDao getThumbnailDao();
    public abstract SettingsDao getSettingsDao();
    public abstract AppUseDao getHistoryDao();
    public abstract StateHolder2 getIndexDao();
    public abstract AppDao getTagDao();
    public abstract ActivityDao getFolderDao();
    public abstract CoverDao getCoverDao();
    public abstract NoteDao getNoteDao();
    public abstract AuthorDao getAuthorDao();
    public abstract LabelDao getLabelDao();
    public abstract ShelfDao getShelfDao();
    public abstract AppCatalogFetcher getQueueDao();
    public abstract CacheDao getCacheDao();
    public abstract FeedDao getStatsDao();
    public abstract AppUsageDao appUsageDao();


    /** The Shortcut table's DAO. */
    public app.launcher.ShortcutDao shortcutDao() {
        return new app.launcher.ShortcutDao(this);
    }

    /** The Notification and NotificationChannel tables' DAO. */
    public app.launcher.NotificationDao notificationDao() {
        return new app.launcher.NotificationDao(this);
    }

    /** The SurveyResponse table's DAO. */
    public app.launcher.SurveyDao surveyDao() {
        return new app.launcher.SurveyDao(this);
    }

    /** The Widget table's DAO. */
    public app.launcher.WidgetDao widgetDao() {
        return new app.launcher.WidgetDao(this);
    }

    /** The launcher's items (App rows) as the restore reads and rewrites their flags. */
    public app.launcher.ItemDao itemDao() {
        return new app.launcher.ItemDao(this);
    }

    /** The CustomIcon table's DAO. */
    public app.launcher.CustomIconDao customIconDao() {
        return new app.launcher.CustomIconDaoImpl(this);
    }

    /** Checkpoints the side log into the database file (the backup copies the file). */
    public app.launcher.CheckpointDao checkpointDao() {
        return new app.launcher.CheckpointDao(this);
    }

    /** The app icons that the icon export saves. */
    public app.launcher.IconDao iconDao() {
        return new app.launcher.IconDao(this);
    }
}

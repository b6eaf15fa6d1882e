package app.launcher;

import android.content.SharedPreferences;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;

/** The settings screen's model: the feed, app and icon caches it reads its entries from. */
public class SettingsScreenModel extends SettingsStore {
    public final CoroutineScope coroutineScope;
    public final FeedDao feedDao;
    public final AppContext appContext;
    public final IconCache iconCache;
    public final SharedPreferences sharedPreferences;
    /** The app list's model: the app options dialog's "Hide app" tells it which app to hide. */
    public final AppListViewModel viewModel;

    public SettingsScreenModel(CoroutineScope coroutineScope, FeedDao feedDao, AppContext appContext, IconCache iconCache, SharedPreferences sharedPreferences) {
        this.coroutineScope = coroutineScope;
        this.feedDao = feedDao;
        this.appContext = appContext;
        this.iconCache = iconCache;
        this.sharedPreferences = sharedPreferences;
        this.viewModel = new AppListViewModel(sharedPreferences);
    }

    /** The app groups made so far, by app key. */
    private final Map<String, AppGroup> groups = new ConcurrentHashMap<>();

    /** The number the next group made gets. */
    private final AtomicInteger nextGroupNumber = new AtomicInteger();

    /** The group of appInfo, made (empty, numbered in making order) when it has none; refresh makes a new one. */
    public final AppGroup fetch(AppInfo appInfo, boolean refresh) {
        if (refresh) {
            groups.remove(appInfo.key);
        }
        AppGroup group = groups.get(appInfo.key);
        if (group == null) {
            group = new AppGroup(nextGroupNumber.getAndIncrement(), 0);
            AppGroup previous = groups.putIfAbsent(appInfo.key, group);
            if (previous != null) {
                group = previous;
            }
        }
        return group;
    }

    /**
     * Writes the shortcut item's flags back to its Shortcut row (bit 512 locks it away as deleted).
     * It runs blocking on the calling thread (a coroutine's database work); the continuation is
     * not used.
     */
    public final Object updateItem(LockableItem item, kotlin.coroutines.Continuation continuation) {
        final ShortcutSummary row = item.shortcut;
        CollectionFactory.execute(appContext.getFactory(), false, true,
                (kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, Object>) connection -> {
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE `Shortcut` SET `flags` = ? WHERE `id` = ?");
                    try {
                        statement.bindLong(1, row.flags);
                        statement.bindLong(2, row.id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                });
        return UnitValue.INSTANCE;
    }
}

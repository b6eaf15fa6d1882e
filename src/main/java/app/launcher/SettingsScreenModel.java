package app.launcher;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/** The settings screen's model: the feed, app and icon caches it reads its entries from. */
public class SettingsScreenModel {
    public final CoroutineScope coroutineScope;
    public final FeedDao feedDao;
    public final AppContext appContext;
    public final IconCache iconCache;
    public final SharedPreferences sharedPreferences;

    public SettingsScreenModel(CoroutineScope coroutineScope, FeedDao feedDao, AppContext appContext, IconCache iconCache, SharedPreferences sharedPreferences) {
        this.coroutineScope = coroutineScope;
        this.feedDao = feedDao;
        this.appContext = appContext;
        this.iconCache = iconCache;
        this.sharedPreferences = sharedPreferences;
    }
}

package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;
import kotlinx.serialization.json.Json;

/** The search settings: the search provider and the database its results come from. */
public class SearchSettings {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final Database database;
    public final Json json;
    public final SearchProvider searchProvider;
    public final TaskScheduler taskScheduler;

    public SearchSettings(Context context, SharedPreferences sharedPreferences, Database database, Json json, SearchProvider searchProvider, TaskScheduler taskScheduler) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.database = database;
        this.json = json;
        this.searchProvider = searchProvider;
        this.taskScheduler = taskScheduler;
    }
}

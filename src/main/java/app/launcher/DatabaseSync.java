package app.launcher;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** Keeps the database in step with the launcher's items. The constructor only keeps references. */
public class DatabaseSync {
    public final DispatchContext dispatchContext;
    public final Database database;
    public final CollectorHost collectorHost;
    public final Context context;
    public final SerialTypeMarker serialTypeMarker;
    public final PreferenceStore preferenceStore;
    public final AppContext appContext;
    public final ActivityHost activityHost;
    public final DatabaseObserver databaseObserver;

    public DatabaseSync(DispatchContext dispatchContext, Database database, CollectorHost collectorHost, Context context, SerialTypeMarker serialTypeMarker, PreferenceStore preferenceStore, AppContext appContext, ActivityHost activityHost, DatabaseObserver databaseObserver) {
        this.dispatchContext = dispatchContext;
        this.database = database;
        this.collectorHost = collectorHost;
        this.context = context;
        this.serialTypeMarker = serialTypeMarker;
        this.preferenceStore = preferenceStore;
        this.appContext = appContext;
        this.activityHost = activityHost;
        this.databaseObserver = databaseObserver;
    }
}

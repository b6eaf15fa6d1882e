package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * The launchable activities whose icons and labels are drawn, and the database they are cached in.
 */
public class IconCache extends ScreenRepository {
    public final Database database;

    public IconCache(Context context, CoroutineScope scope, Database database) {
        super(context, scope, null, null, null, null);
        this.database = database;
    }
}

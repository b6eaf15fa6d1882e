package app.launcher;

import android.content.Context;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

/** The launcher configuration as stored, with the icon pack it names. */
public class ConfigRepository {
    public final Context context;
    public final LauncherConfig launcherConfig;
    public final CoroutineScope coroutineScope;
    public final IconPackManager iconPackManager;
    public final Database database;

    public ConfigRepository(Context context, LauncherConfig launcherConfig, CoroutineScope coroutineScope, IconPackManager iconPackManager, Database database) {
        this.context = context;
        this.launcherConfig = launcherConfig;
        this.coroutineScope = coroutineScope;
        this.iconPackManager = iconPackManager;
        this.database = database;
    }
}

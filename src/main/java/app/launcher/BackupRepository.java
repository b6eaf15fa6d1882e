package app.launcher;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

/**
 * The usage breaker's state: on when it is turned on and the app may read usage stats. Built by the
 * container with the home state and the backup manager, which it keeps.
 */
public final class BackupRepository implements BackupSource {
    public final Context context;
    public final SharedPreferences preferences;

    /** The home screen's stored state and the backup manager, when the container builds it (else null). */
    public final PreferenceStore preferenceStore;
    public final BackupManager backupManager;

    public BackupRepository(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.preferenceStore = null;
        this.backupManager = null;
    }

    /** As the container builds it: the context is the backup manager's. */
    public BackupRepository(SharedPreferences preferences, PreferenceStore preferenceStore, BackupManager backupManager) {
        this.context = backupManager.context;
        this.preferences = preferences;
        this.preferenceStore = preferenceStore;
        this.backupManager = backupManager;
    }

    public final boolean isUsageBreakerEnabled() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return preferences.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false)
                && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}

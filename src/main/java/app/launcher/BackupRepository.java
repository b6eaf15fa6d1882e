package app.launcher;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

/** The usage breaker's state: on when it is turned on and the app may read usage stats. */
public final class BackupRepository implements BackupSource {
    public final Context context;
    public final SharedPreferences preferences;

    public BackupRepository(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public final boolean isUsageBreakerEnabled() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return preferences.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false)
                && appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}

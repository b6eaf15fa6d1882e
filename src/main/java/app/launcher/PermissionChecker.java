package app.launcher;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.concurrent.CopyOnWriteArrayList;

/** Answers whether the app holds a runtime permission or usage access; listeners follow changes. */
public final class PermissionChecker {
    public final Context context;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean isGranted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasPermission(String permission) {
        return isGranted(permission);
    }

    public final boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}

package app.launcher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.List;

/** The installed packages of each profile: resolver finds a package's launchable activity for a user (null when none). */
public final class PackageRepo {
    public interface Resolver {
        Object resolve(PackageUser packageUser);
    }

    public final Resolver resolver;

    public PackageRepo(Context context) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        this.resolver = packageUser -> {
            if (packageUser.user == null) {
                return null;
            }
            List<LauncherActivityInfo> activities = launcherApps.getActivityList(packageUser.packageName, packageUser.user);
            return activities.isEmpty() ? null : activities.get(0);
        };
    }
}

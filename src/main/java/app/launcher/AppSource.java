package app.launcher;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.List;

/** The apps that the launcher can start, read from LauncherApps for one profile at a time. */
public class AppSource {
    public final LauncherApps launcherApps;

    public AppSource(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }

    /** The launchable activities of packageName, or of every package when it is null, for user. */
    public static List loadApps(AppSource source, LauncherApps launcherApps, String packageName, UserHandle user, Object unused, int defaultsMask) {
        return launcherApps.getActivityList(packageName, user);
    }
}

package app.launcher;

/** One installed app as the debug dump lists it: its package and its app-list entry. */
public final class InstalledApp {
    public final String packageName;
    public final AppInfo appInfo;

    public InstalledApp(String packageName, AppInfo appInfo) {
        this.packageName = packageName;
        this.appInfo = appInfo;
    }
}

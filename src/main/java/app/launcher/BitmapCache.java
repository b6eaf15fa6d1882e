package app.launcher;

/** Where rendered app icons are kept: the App table (through its DAO). */
public final class BitmapCache {
    public final ProfileDao launcherApps;

    public BitmapCache(ProfileDao launcherApps) {
        this.launcherApps = launcherApps;
    }
}

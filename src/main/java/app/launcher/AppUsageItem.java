package app.launcher;

/**
 * One app of the usage statistics: the app, its place among the kept apps, its launches, its
 * secondary count and its time in the foreground (a kotlin.time.Duration, as a long in Java).
 */
public final class AppUsageItem {
    public final AppEntry app;
    public final int index;
    public final int launchCount;
    public final int secondaryCount;
    public final long duration;

    public AppUsageItem(AppEntry app, int index, int launchCount, int secondaryCount, long duration) {
        this.app = app;
        this.index = index;
        this.launchCount = launchCount;
        this.secondaryCount = secondaryCount;
        this.duration = duration;
    }
}

package app.launcher;

/** An app's usage in a time range: its launches, its secondary count and its time in the foreground (milliseconds). */
public final class UsageRecord {
    public final int launchCount;
    public final int secondaryCount;
    public final long totalTime;

    public UsageRecord(int launchCount, int secondaryCount, long totalTime) {
        this.launchCount = launchCount;
        this.secondaryCount = secondaryCount;
        this.totalTime = totalTime;
    }
}

package app.launcher;

/** A row of AppUseSession: one use of an app, from its start time, for its duration. */
public class UsageStat {
    public final long appId;
    public final long startTime;
    public long duration;
    public final int timeZoneOffset;
    public int flags;

    public UsageStat(long appId, long startTime, long duration, int timeZoneOffset, int flags) {
        this.appId = appId;
        this.startTime = startTime;
        this.duration = duration;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
    }
}

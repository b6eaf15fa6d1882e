package app.launcher;

/** One Activity row: an activity of a type, when it started, how long it lasted, and its flags. */
public final class Record {
    public final int type;
    public final long startTime;
    public final long duration;
    public final int timeZoneOffset;
    public final int flags;

    public Record(int type, long startTime, long duration, int timeZoneOffset, int flags) {
        this.type = type;
        this.startTime = startTime;
        this.duration = duration;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
    }
}

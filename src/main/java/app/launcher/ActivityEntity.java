/*
 * Immutable record of one activity: a type code, start time and duration in milliseconds, a
 * time-zone offset and a flag word. Equality, hashing and the text form all cover exactly these
 * five fields, so entities built from the same arguments are interchangeable as map keys.
 */
package app.launcher;

public final class ActivityEntity {
    public final int type;
    public final long startTimeMillis;
    public final long durationMillis;
    public final int timeZoneOffsetMillis;
    public final int flags;

    /**
     * Arguments come in a different order from the fields: after type come the offset and then
     * flags, and the two longs come last as start and then duration.
     */
    public ActivityEntity(int type, int timeZoneOffsetMillis, int flags, long startTimeMillis, long durationMillis) {
        this.type = type;
        this.startTimeMillis = startTimeMillis;
        this.durationMillis = durationMillis;
        this.timeZoneOffsetMillis = timeZoneOffsetMillis;
        this.flags = flags;
    }

    public static final ActivityEntityCompanion Companion = new ActivityEntityCompanion();

    /**
     * Folds the fields with multiplier 31 in declaration order, and every field that equals
     * compares feeds in, so equal entities hash alike.
     */
    public int hashCode() {
        int result = Integer.hashCode(type);
        result = result * 31 + Long.hashCode(startTimeMillis);
        result = result * 31 + Long.hashCode(durationMillis);
        result = result * 31 + Integer.hashCode(timeZoneOffsetMillis);
        result = result * 31 + Integer.hashCode(flags);
        return result;
    }

    public String toString() {
        return "ActivityEntity(type=" + type +
                ", startTimeMillis=" + startTimeMillis +
                ", durationMillis=" + durationMillis +
                ", timeZoneOffsetMillis=" + timeZoneOffsetMillis +
                ", flags=" + flags + ")";
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivityEntity)) return false;
        ActivityEntity entity = (ActivityEntity) other;
        if (type != entity.type) return false;
        if (startTimeMillis != entity.startTimeMillis) return false;
        if (durationMillis != entity.durationMillis) return false;
        if (timeZoneOffsetMillis != entity.timeZoneOffsetMillis) return false;
        if (flags != entity.flags) return false;
        return true;
    }
}

package app.launcher;

/** A time unit of a whole number of nanoseconds. */
public final class TimeBasedSpan {
    public final long nanoseconds;

    public TimeBasedSpan(long nanoseconds) {
        if (nanoseconds <= 0) {
            throw new IllegalArgumentException("Unit duration must be positive, but was " + nanoseconds + " ns.");
        }
        this.nanoseconds = nanoseconds;
    }

    public TimeBasedSpan times(int scalar) {
        return new TimeBasedSpan(Math.multiplyExact(nanoseconds, (long) scalar));
    }
}

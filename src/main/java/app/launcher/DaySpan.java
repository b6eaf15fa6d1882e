package app.launcher;

/** A date unit of a whole number of days. */
public final class DaySpan {
    public final int days;

    public DaySpan(int days) {
        if (days <= 0) {
            throw new IllegalArgumentException("Unit duration must be positive, but was " + days + " days.");
        }
        this.days = days;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DaySpan && ((DaySpan) other).days == days;
    }

    @Override
    public int hashCode() {
        return days ^ 65536;
    }
}

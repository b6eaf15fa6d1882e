package app.launcher;

/** The value of a finished suspending call, boxed for the caller that resumed it. */
public final class ScheduleState {
    public final Object value;

    public ScheduleState(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScheduleState && java.util.Objects.equals(value, ((ScheduleState) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "Success(" + value + ')';
    }
}

package app.launcher;

/**
 * An event that carries a yes or no.
 */
public final class BooleanEvent {
    public final boolean value;

    public BooleanEvent(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BooleanEvent && ((BooleanEvent) other).value == value;
    }

    @Override
    public int hashCode() {
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "BooleanEvent(value=" + value + ")";
    }
}

package common;

/** An analog clock's style, held as its int value. */
public final class ClockStyleValue {
    public final int value;

    public ClockStyleValue(int value) {
        this.value = value;
    }

    public static String toString(int value) {
        return "Style(value=" + value + ")";
    }

    @Override
    public String toString() {
        return toString(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClockStyleValue && ((ClockStyleValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}

package app.launcher;

/** A colour written as its "#RRGGBB" hex string. */
public final class RgbHexValue {
    public final String value;

    public RgbHexValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RgbHexValue && value.equals(((RgbHexValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "RgbHexString(value=" + value + ")";
    }
}

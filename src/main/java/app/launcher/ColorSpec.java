package app.launcher;

/** A theme's colour choice: the colour value it stands for. */
public final class ColorSpec {
    public final int value;

    public ColorSpec(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorSpec && value == ((ColorSpec) other).value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "ColorSpec(value=" + value + ")";
    }
}

package app.launcher;

/** The space above a theme's home screen, as a share of the screen height. */
public final class TopPaddingValue {
    public final float percentage;

    public TopPaddingValue(float percentage) {
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TopPaddingValue && Float.compare(percentage, ((TopPaddingValue) other).percentage) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(percentage);
    }

    @Override
    public String toString() {
        return "TopPadding(percentage=" + percentage + ")";
    }
}

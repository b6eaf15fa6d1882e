package app.launcher;

/** The theme colour setting: the colour the theme is drawn in. */
public final class ThemeColor {
    public final int color;

    public ThemeColor(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThemeColor && ((ThemeColor) other).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }

    @Override
    public String toString() {
        return "ThemeColor(color=#" + Integer.toHexString(color) + ")";
    }
}

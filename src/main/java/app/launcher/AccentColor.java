package app.launcher;

/**
 * The accent colour themes are built around (an ARGB int).
 */
public final class AccentColor {
    public final int color;

    public AccentColor(int color) {
        this.color = color;
    }

    public static AccentColor from(int color) {
        return new AccentColor(color);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccentColor && ((AccentColor) other).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }

    @Override
    public String toString() {
        return "AccentColor(color=#" + Integer.toHexString(color) + ")";
    }
}

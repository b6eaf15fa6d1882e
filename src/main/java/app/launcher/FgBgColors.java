/*
 * Holds an immutable foreground and background colour pair as two ints, with value-based equality,
 * hashing and a readable toString.
 */
package app.launcher;

public final class FgBgColors {
    public final int foregroundColor;
    public final int backgroundColor;

    public FgBgColors(int foregroundColor, int backgroundColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FgBgColors)) return false;
        FgBgColors other = (FgBgColors) o;
        if (foregroundColor != other.foregroundColor) return false;
        return backgroundColor == other.backgroundColor;
    }

    @Override
    public final int hashCode() {
        // For example, (1, 2) hashes to 1 * 31 + 2 = 33. Large values overflow and wrap silently,
        // which does not affect equals.
        return foregroundColor * 31 + backgroundColor;
    }

    @Override
    public final String toString() {
        return "FgBgColors(foregroundColor=" + foregroundColor + ", backgroundColor=" + backgroundColor + ")";
    }
}

package app.launcher;

/**
 * A theme color that the theme fixes (its theme_color_override), instead of taking it from the
 * wallpaper; the theme converter calls it FixedSize.
 */
public class ColorRequest extends ThemeRequest {
    public final int color;

    public ColorRequest(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorRequest && color == ((ColorRequest) other).color;
    }

    @Override
    public int hashCode() {
        return color;
    }

    @Override
    public String toString() {
        return "Fixed(color=" + color + ")";
    }
}

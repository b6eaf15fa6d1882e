package app.launcher;

/** A theme's layout figures: the space above the home screen and the corner radius of its panels. */
public class ThemeConfig {
    public int topPadding;
    public float cornerRadius;

    public ThemeConfig(int topPadding, float cornerRadius) {
        this.topPadding = topPadding;
        this.cornerRadius = cornerRadius;
    }
}

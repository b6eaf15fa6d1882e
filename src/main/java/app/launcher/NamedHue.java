package app.launcher;

/** A fixed hue of the theme colour grid, in OkLCH degrees, with the swatch's name. */
public final class NamedHue {
    public final double hue;
    public final String name;

    public NamedHue(double hue, String name) {
        this.hue = hue;
        this.name = name;
    }
}

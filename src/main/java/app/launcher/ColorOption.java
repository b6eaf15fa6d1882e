package app.launcher;

/** One swatch of the theme colour grid: its name (the swatch's content description) and colour. */
public final class ColorOption {
    public final String label;
    public final int color;

    public ColorOption(String label, int color) {
        this.label = label;
        this.color = color;
    }
}

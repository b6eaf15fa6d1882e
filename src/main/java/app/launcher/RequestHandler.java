package app.launcher;

/** Answers color requests of the theme in use from its palette, color source and stored colors. */
public final class RequestHandler implements ThemeSink {
    public final Object paletteSource;
    public final ColorSource colorSource;
    public final Object colorStore;
    public final ThemeHolder themeHolder;

    public RequestHandler(Object paletteSource, ColorSource colorSource, Object colorStore, ThemeHolder themeHolder) {
        this.paletteSource = paletteSource;
        this.colorSource = colorSource;
        this.colorStore = colorStore;
        this.themeHolder = themeHolder;
    }
}

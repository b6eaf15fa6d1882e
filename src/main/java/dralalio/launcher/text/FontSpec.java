package dralalio.launcher.text;

/** A font row's settings: the font manager whose main font scale the row's text size follows. */
public final class FontSpec {
    public final Object manager;

    public FontSpec(FontManager manager) {
        this.manager = manager;
    }
}

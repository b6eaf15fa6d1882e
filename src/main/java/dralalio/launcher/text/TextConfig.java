package dralalio.launcher.text;

/** What the font previews draw with: the launcher's fonts and the stored font settings. */
public final class TextConfig {
    public final FontManager fonts;
    public final Object settings;

    public TextConfig(FontManager fonts, Object settings) {
        this.fonts = fonts;
        this.settings = settings;
    }
}

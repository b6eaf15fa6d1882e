package app.launcher;

/**
 * Reads the predefined theme definitions out of their store; the container binds it as the
 * theme font loader, since the definitions name the fonts.
 */
public final class ThemeDefinitionReader extends ThemeFontLoader {
    public final ThemeDefinitionStore store;

    public ThemeDefinitionReader(ThemeDefinitionStore store) {
        this.store = store;
    }
}

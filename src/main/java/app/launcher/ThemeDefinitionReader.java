package app.launcher;

/** Reads the predefined theme definitions out of their store. */
public final class ThemeDefinitionReader {
    public final ThemeDefinitionStore store;

    public ThemeDefinitionReader(ThemeDefinitionStore store) {
        this.store = store;
    }
}

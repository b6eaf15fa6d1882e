package app.launcher;

/** Where the applied theme's settings are kept; its theme colour override among them. */
public interface ThemeDefinitionStore {
}

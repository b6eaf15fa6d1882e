package app.launcher;

/** What a settings page is built in: the settings it edits. */
public final class ScopeContext {
    public final Object settings;

    public ScopeContext(Object settings) {
        this.settings = settings;
    }
}

package app.launcher;

/**
 * Follows the theme in use: themeSource lazily gives the current theme snapshot, and the attached
 * session is the one that theme changes are reported to.
 */
public class ThemeTracker {
    public final Object themeSource;
    public Object session;
    public Object owner;

    public ThemeTracker(Object themeSource) {
        this.themeSource = themeSource;
    }

    /** Attaching a session replaces the one attached before. */
    public void attach(Object session, Object owner) {
        this.session = session;
        this.owner = owner;
    }
}

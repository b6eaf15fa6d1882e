package app.launcher;

/** A session of a theme tracker: the theme snapshot it started from. */
public final class ThemeSession {
    public final ThemeSnapshot snapshot;

    public ThemeSession(ThemeSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}

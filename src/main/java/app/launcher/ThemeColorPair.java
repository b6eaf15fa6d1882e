package app.launcher;

/** The two colours that a theme preview draws with: its main colour and its accent. */
public final class ThemeColorPair {
    public final int primary;
    public final int accent;

    public ThemeColorPair(int primary, int accent) {
        this.primary = primary;
        this.accent = accent;
    }
}

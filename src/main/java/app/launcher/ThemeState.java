package app.launcher;

/** The state of the theme the launcher shows: whether it is dark. */
public final class ThemeState {
    public final boolean isDarkTheme;

    public ThemeState(boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
    }
}

package app.launcher;

/** The theme state in force; light until a theme says otherwise. */
public final class ActiveTheme {
    public static ThemeState current = new ThemeState(false);

    private ActiveTheme() {
    }
}

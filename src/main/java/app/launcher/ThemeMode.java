package app.launcher;

/** A user theme's text mode: following the wallpaper, or fixed light or dark. */
public enum ThemeMode {
    AUTO,
    LIGHT,
    DARK
}

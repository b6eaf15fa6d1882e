package app.launcher;

/** Where a theme's icon settings go when the theme is applied. */
public interface IconThemeSource {
    void applyIconTheme(Object iconTheme);
}

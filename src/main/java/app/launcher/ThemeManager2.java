package app.launcher;

/** Keeps the current theme for the wallpaper theme manager. */
public class ThemeManager2 {
}

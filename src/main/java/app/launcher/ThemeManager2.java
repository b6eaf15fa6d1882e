package app.launcher;

/**
 * The part that keeps the current theme for the wallpaper theme manager. Nothing in the tree calls
 * a member of it, so it has none.
 */
public class ThemeManager2 {
}

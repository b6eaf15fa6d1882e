package app.launcher;

/** Decides which stored theme parts are still valid when a theme is updated. */
public interface ThemeUpdatePolicy {
}

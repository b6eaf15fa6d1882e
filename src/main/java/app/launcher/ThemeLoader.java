package app.launcher;

/** Loads the launcher's themes. */
public class ThemeLoader {
}

package dralalio.launcher.theming;

/** Applies the launcher's themes. */
public class ThemeEngine {
}

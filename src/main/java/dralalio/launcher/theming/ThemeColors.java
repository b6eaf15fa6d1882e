package dralalio.launcher.theming;

/** The colors of the theme in force; the current one is the accent color that tinted controls take. */
public interface ThemeColors {
    /** The current accent color (ARGB). */
    int getCurrent();
}

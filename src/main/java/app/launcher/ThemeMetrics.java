package app.launcher;

/** The theme tracker that the theme module registers: it follows the theme in use. */
public class ThemeMetrics extends ThemeTracker {
    public ThemeMetrics(Object themeSource) {
        super(themeSource);
    }
}

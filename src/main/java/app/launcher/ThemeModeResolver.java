package app.launcher;

/** Picks the light or dark text mode from a colour, by its luminance. */
public final class ThemeModeResolver {
    public final Analyzer colorAnalyzer = new Analyzer();

    public static final class Analyzer {
        public boolean isDark(int color) {
            return ThemeColors.isDark(color);
        }
    }
}

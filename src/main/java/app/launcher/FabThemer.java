package app.launcher;

/** Colours a dialog's large FAB in the theme's accent pair (SwitchedFunction case 10); themeProvider is the WallpaperThemeManager. */
public final class FabThemer {
    public final Object themeProvider;

    public FabThemer(Object themeProvider) {
        this.themeProvider = themeProvider;
    }
}

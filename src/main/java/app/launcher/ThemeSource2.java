package app.launcher;

/** A theme made from the current wallpaper. */
public final class ThemeSource2 extends ThemeRequest {
    public static final ThemeSource2 value = new ThemeSource2();
    public static final ThemeSource2 WALLPAPER = value;

    private ThemeSource2() {
    }
}

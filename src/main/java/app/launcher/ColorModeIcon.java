package app.launcher;

/** The font sheet's "Text color on wallpaper" row: it opens the choice of the text colour mode. */
public final class ColorModeIcon {
    public static final ColorModeIcon INSTANCE = new ColorModeIcon();

    private ColorModeIcon() {
    }
}

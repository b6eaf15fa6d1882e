package app.launcher;

/** The font sheet's "Font size" row: it opens the choice of the text scale. */
public final class ScaleIcon {
    public static final ScaleIcon INSTANCE = new ScaleIcon();

    private ScaleIcon() {
    }
}

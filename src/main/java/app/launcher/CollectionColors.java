package app.launcher;

/** The colours of the wallpaper collection screen, read from its theme. */
public final class CollectionColors {
    public final int white;
    public final int rippleColor;
    public final int scrimColor;
    public final int secondaryBackgroundColor;
    public final int onBackgroundColor;

    public CollectionColors(int white, int rippleColor, int scrimColor, int secondaryBackgroundColor, int onBackgroundColor) {
        this.white = white;
        this.rippleColor = rippleColor;
        this.scrimColor = scrimColor;
        this.secondaryBackgroundColor = secondaryBackgroundColor;
        this.onBackgroundColor = onBackgroundColor;
    }
}

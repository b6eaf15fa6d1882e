package app.launcher;

/** The colours of a badge or icon plate: the tint of the icon (0: none) and the plate behind it. */
public final class ColorPair {
    public final int tint;
    public final int background;

    public ColorPair(int tint, int background) {
        this.tint = tint;
        this.background = background;
    }
}

package app.launcher;

/** A stored pair of palette values: the first and the second colour choice. */
public final class PaletteHolder {
    public final Object first;
    public final Object second;

    public PaletteHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

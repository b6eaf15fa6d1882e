package app.launcher;

/**
 * Describes a prepared icon bitmap: its size in pixels, its offset and the tint applied to it
 * (-1 for none).
 */
public final class IconDescriptor {
    public final int size;
    public final int offset;
    public final int tint;

    public IconDescriptor(int size, int offset, int tint) {
        this.size = size;
        this.offset = offset;
        this.tint = tint;
    }
}

package app.launcher;

/** A size in pixels; icons load at that size. */
public final class PixelSizeSpec extends SizeSpec {
    public PixelSizeSpec(int pixels) {
        super(pixels);
    }

    public int iconSize() {
        return value;
    }
}

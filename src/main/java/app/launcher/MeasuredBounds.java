package app.launcher;

/** The size a widget is laid out at, in px. */
public final class MeasuredBounds {
    public final int width;
    public final int height;

    public MeasuredBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

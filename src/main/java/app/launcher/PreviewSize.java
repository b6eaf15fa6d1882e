package app.launcher;

/** The size of the screen a theme preview stands for, and its corner radius, in pixels. */
public final class PreviewSize {
    public final int width;
    public final int height;
    public final float cornerRadius;

    public PreviewSize(int width, int height, float cornerRadius) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }
}

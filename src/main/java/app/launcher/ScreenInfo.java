package app.launcher;

/**
 * The display's full size in pixels and its corner radii (null below API 31).
 */
public final class ScreenInfo {
    public final int width;
    public final int height;
    public final CornerRadii corners;

    public ScreenInfo(int width, int height, CornerRadii corners) {
        this.width = width;
        this.height = height;
        this.corners = corners;
    }
}

package app.launcher;

/** The radii, in pixels, of the display's four rounded corners. */
public final class CornerRadii {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    public CornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public final float largest() {
        return Math.max(Math.max(topLeft, topRight), Math.max(bottomLeft, bottomRight));
    }
}

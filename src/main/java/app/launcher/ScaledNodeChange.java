package app.launcher;

/**
 * A node change that carries the scale the widget picker draws at: widget sizes (minWidth,
 * minHeight in px) are multiplied by it to size the previews.
 */
public class ScaledNodeChange implements NodeChange {
    public final float scale;

    public ScaledNodeChange(float scale) {
        this.scale = scale;
    }
}

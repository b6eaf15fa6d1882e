package app.launcher;

/**
 * Told when the way icons are shaped changes.
 */
public interface ShapeChangeHandler {
    void onShapeChanged();
}

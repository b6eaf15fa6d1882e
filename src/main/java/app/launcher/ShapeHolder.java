package app.launcher;

/** Holds the shape that a layout target is fitted to. */
public final class ShapeHolder {
    public final Object value;

    public ShapeHolder(Object value) {
        this.value = value;
    }
}

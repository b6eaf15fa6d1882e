package app.launcher;

/** The edge of a floating tip that its pointer sits on, after the layout direction is applied. */
public enum PointerSide {
    NONE,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}

package app.launcher;

/**
 * Sides of a rectangle.
 */
public enum Edge {
    /** 위 */
    TOP,
    /** 아래 */
    BOTTOM,
    /** 왼쪽 */
    LEFT,
    /** 오른쪽 */
    RIGHT;

    Edge() {
    }
}

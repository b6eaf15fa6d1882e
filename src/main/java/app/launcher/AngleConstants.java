package app.launcher;

/**
 * The starting angle that ValueConstants.DEFAULT_ANGLE holds. No file of the tree gives its value:
 * 0 degrees (no rotation) is CHOSEN as the plainest default.
 */
public final class AngleConstants {
    public static final Float DEFAULT = 0.0f;

    private AngleConstants() {
    }
}

package app.launcher;

/**
 * The starting angle that ValueConstants.DEFAULT_ANGLE holds:
 * 0 degrees (no rotation).
 */
public final class AngleConstants {
    public static final Float DEFAULT = 0.0f;

    private AngleConstants() {
    }
}

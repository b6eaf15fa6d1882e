/*
 * Creates four shared WriteOnceValue instances when the class loads: 4, a default angle, true and
 * 1.0.
 */
package app.launcher;

public abstract class ValueConstants {
    public static final WriteOnceValue FOUR_INT = new WriteOnceValue(4);
    public static final WriteOnceValue DEFAULT_ANGLE = new WriteOnceValue(AngleConstants.DEFAULT);
    public static final WriteOnceValue TRUE_VALUE = new WriteOnceValue(Boolean.TRUE);
    public static final WriteOnceValue ONE_DOUBLE = new WriteOnceValue(1.0d);
}

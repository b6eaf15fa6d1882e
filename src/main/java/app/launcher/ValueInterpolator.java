/*
 * Produces a value from a source at a given interpolation factor.
 */
package app.launcher;

public interface ValueInterpolator {
    Object interpolate(ValueSource source, float factor);
}

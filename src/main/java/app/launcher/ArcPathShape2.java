/*
 * Draws a quarter arc of radius v2 * v, sweeping 90° from 180°, then a line to (radius, 0).
 */
package app.launcher;

public final class ArcPathShape2 extends CompletableJobFactory {
    @Override
    public final void buildPath(PathBuilder pathBuilder, float v, float v2) {
        float radius = v2 * v;
        pathBuilder.arcTo(0.0f, radius, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so with v = 0.5 and v2 = 40 the line ends at (20, 0).
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = radius;
        pathBuilder.lineTo((float) (sin * d), (float) (Math.sin(Math.toRadians(0.0f)) * d));
    }
}

/*
 * Draws a pointed cap over an edge: an arc to the left foot, then straight lines up to a peak at
 * middleX and down to a mirrored right foot. With radius 10 (stored 9.999), edge and edgeHeight
 * are about 7.07, the feet sit at y ≈ 2.93 and the peak at y ≈ -4.14.
 */
package app.launcher;

public final class ArcPathShape extends PathShape {
    public final float radius;

    public ArcPathShape(float radius) {
        super(0);
        // Every dimension in buildArc uses this slightly reduced value, not the radius passed in.
        this.radius = radius - 0.001f;
    }

    // Two 45-degree lines meeting in a point above the edge, centred on middleX
    @Override
    public final void buildArc(float length, float middleX, float reflectionY, ArcBuilder arcBuilder) {
        double d = this.radius;
        float edge = (float) (Math.sqrt(2.0) * d / 2.0);
        float edgeHeight = (float) Math.sqrt(Math.pow(d, 2.0) - Math.pow(edge, 2.0));

        float horizontalEdge = (float) -((Math.sqrt(2.0) * d) - d) + edgeHeight;

        arcBuilder.arcTo(middleX - edge, horizontalEdge, 270.0f, 0.0f);

        float horizontalRadius = (float) -((Math.sqrt(2.0) * d) - d);

        arcBuilder.lineTo(middleX, horizontalRadius);

        float horizontalEdgeRight = (float) -((Math.sqrt(2.0) * d) - d) + edgeHeight;
        arcBuilder.lineTo(middleX + edge, horizontalEdgeRight);
    }
}

/*
 * Moves a point along a straight line and a quarter-turn arc over a time window, with all settings
 * held in public fields that callers fill in. interpolateX and interpolateY blend linearly between
 * start and end coordinates. updateAngle turns a time into an eased angle from 0 to 90 degrees
 * through the table and caches its sine and cosine. getSpanX, getSpanY, getOffsetX and getOffsetY
 * read only those cached values, so updateAngle must run for a time before they are read.
 */
package app.launcher;

public final class AngleInterpolator {
    public static final double[] ARC_TABLE = new double[91];
    public double endValue;
    public double startTime;
    public double startValue;
    public double cosAngle;
    public double distance;
    public double endX;
    public double inverseScale;
    public double startY;
    public double endY;
    public double offsetX;
    public double slope;
    public boolean reversed;
    public boolean inverted;
    public double sinAngle;
    public double startX;
    public double endTime;
    public double radius;
    public double[] table;

    public final double getOffsetX() {
        double x = this.radius * this.cosAngle;
        double y = (-this.slope) * this.sinAngle;
        // Scales the direction (x, y) to length distance: with x = 3, y = 4 and distance 10, scale
        // is 2, so this returns 8, or -8 when inverted.
        double scale = this.distance / Math.hypot(x, y);
        return this.inverted ? (-y) * scale : y * scale;
    }

    public final double interpolateX(double time) {
        // t is not clamped, so times outside the window give points beyond the start or end.
        double t = (time - this.startTime) * this.inverseScale;
        double start = this.startX;
        return (this.endX - start) * t + start;
    }

    public final double getSpanY() {
        return this.offsetX + (this.slope * this.cosAngle);
    }

    // Maps the time to a progress through the lookup table and stores the sine and cosine of the matching quarter-circle angle
    public final void updateAngle(double time) {
        // When inverted, progress is measured back from endTime, so the arc runs in reverse.
        double t = (this.inverted ? this.endTime - time : time - this.startTime) * this.inverseScale;
        double progress = 0.0;
        // t at or below 0 gives progress 0 and t at or above 1 gives 1, so the table is only read
        // with i + 1 inside its bounds.
        if (!(t <= 0.0)) {
            progress = 1.0;
            if (!(t >= 1.0)) {
                double[] table = this.table;
                // Linear lookup between neighbouring entries: with 91 entries and t = 0.5,
                // position is 45.0, i is 45 and progress is table[45].
                double position = t * (table.length - 1);
                int i = (int) position;
                double low = table[i];
                progress = (table[i + 1] - low) * (position - i) + low;
            }
        }
        // Scales progress from 0..1 to 0..π/2 radians.
        double angle = progress * 1.5707963267948966;
        this.sinAngle = Math.sin(angle);
        this.cosAngle = Math.cos(angle);
    }

    public final double getSpanX() {
        return this.startValue + (this.radius * this.sinAngle);
    }

    public final double interpolateY(double time) {
        double t = (time - this.startTime) * this.inverseScale;
        double start = this.startY;
        return (this.endY - start) * t + start;
    }

    public final double getOffsetY() {
        double x = this.radius * this.cosAngle;
        double y = (-this.slope) * this.sinAngle;
        double scale = this.distance / Math.hypot(x, y);
        return this.inverted ? (-x) * scale : x * scale;
    }
}

/*
 * Material corner size given as a fraction of the shorter side of the shape's bounds, compared by
 * its exact float value.
 */
package app.launcher;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class PercentSize implements CornerSize {

    public final float percent;

    public PercentSize(float percent) {
        this.percent = percent;
    }

    @Override public final boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof PercentSize)) { return false; }
        PercentSize that = (PercentSize) obj;
        return percent == that.percent;
    }

    @Override public final int hashCode() { return Arrays.hashCode(new Object[] {percent}); }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Bounds 200 by 80 with percent 0.25 give 80 * 0.25 = 20.
        return Math.min(bounds.width(), bounds.height()) * percent;
    }

    @Override
    public final String toString() {
        // The cast truncates, so 0.255 becomes 25 before being combined with the "%" suffix.
        int percentInt = (int) (percent * 100);
        return ActionDispatcher.appendIntAndString(new StringBuilder(), percentInt, "%");
    }
}

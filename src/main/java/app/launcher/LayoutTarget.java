package app.launcher;

import android.graphics.Rect;

/** Something laid out as a shape inside a rectangle (an icon's outline within its bounds). */
public interface LayoutTarget {
    void layout(Object shape, Rect bounds);

    /** Lays the target out; bit 4 of defaults unset means the bounds are given, else empty bounds. */
    static void applyRect(LayoutTarget target, Object shape, Rect bounds, int defaults) {
        target.layout(shape, (defaults & 4) != 0 && bounds == null ? new Rect() : bounds);
    }
}

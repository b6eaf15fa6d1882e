package app.launcher;

import android.graphics.Paint;

/**
 * Holds one shared Paint that every user reads and mutates in common.
 */
public abstract class PaintCache {
    // 3 = anti-aliasing and bitmap filtering
    public static final Paint paint = new Paint(3);
}

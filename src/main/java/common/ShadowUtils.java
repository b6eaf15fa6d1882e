package common;

import android.graphics.Paint;

import app.launcher.TextShadow;

/** Applies a text shadow to a paint. */
public final class ShadowUtils {
    /** A shadow with no color clears the paint's shadow layer. */
    public static void setTextShadow(Paint paint, TextShadow shadow) {
        if (shadow.color == 0) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }
    }
}

package common;

import android.graphics.Paint;

import app.launcher.TextShadow;

/** The clock views' names for ShadowUtils. */
public final class PaintShadows {
    public static void setTextShadow(Paint paint, TextShadow shadow) {
        ShadowUtils.setTextShadow(paint, shadow);
    }

    public static void applyShadow(Paint paint, TextShadow shadow) {
        ShadowUtils.setTextShadow(paint, shadow);
    }
}

package app.launcher;

import android.graphics.Paint;

import common.ShadowUtils;

/** The minimalist clock's name for ShadowUtils. */
public final class ShadowPaints {
    public static void setTextShadow(Paint paint, TextShadow shadow) {
        ShadowUtils.setTextShadow(paint, shadow);
    }
}

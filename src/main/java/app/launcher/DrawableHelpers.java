package app.launcher;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.math.MathKt;

/** Helpers for drawables and the attributes they are tinted from. */
public final class DrawableHelpers {
    private DrawableHelpers() {
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** Fails when the attribute at index is not set, before its value is read. */
    public static void readAttr(TypedArray attributes, int index) {
        if (!attributes.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }

    public static void tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}

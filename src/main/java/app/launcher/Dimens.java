package app.launcher;

import android.content.Context;

/**
 * A dimension resource in the forms that layout code needs.
 */
public final class Dimens {
    public static int pixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int pixelOffset(Context context, int resId) {
        return context.getResources().getDimensionPixelOffset(resId);
    }

    public static float dimension(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }
}

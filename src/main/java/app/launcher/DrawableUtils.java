package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Icons drawn over a shadow (DrawableUtilsCompanion).
 */
public final class DrawableUtils {
    public static DrawableUtilsCompanion createIcon(DrawableUtilsFactory companion, Drawable drawable, Context context) {
        return DrawableUtilsFactory.wrapDrawable(companion, drawable, context);
    }

    public static DrawableUtilsCompanion wrap(DrawableUtilsFactory companion, Drawable drawable, Context context) {
        return DrawableUtilsFactory.wrapDrawable(companion, drawable, context);
    }

    /** The icon over a shadow of the given colour, blurred by radiusDp. */
    public static DrawableUtilsCompanion tint(Drawable drawable, Context context, float radiusDp, int shadowColor) {
        float radius = radiusDp * context.getResources().getDisplayMetrics().density;
        return new DrawableUtilsCompanion(new DrawableState(drawable, radius, shadowColor));
    }
}

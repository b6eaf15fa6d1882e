package app.launcher;

import android.content.Context;
import android.content.res.Resources;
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

    /**
     * The icon as the launcher shows it. A background given is drawn behind the icon; without one
     * (the default, as with every caller's defaults mask) the drawable is answered as it is.
     */
    public static Drawable wrapDrawable(Resources resources, Drawable drawable, Drawable background, boolean shrink, int defaults) {
        if (background == null) {
            return drawable;
        }
        return new android.graphics.drawable.LayerDrawable(new Drawable[]{background, drawable});
    }
}

/*
 * Exposes a Drawable's alpha as an Integer Property, so property-based animators can read and
 * write it; drawableAlpha holds one shared instance.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final DrawableAlphaProperty drawableAlpha = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");

    public DrawableAlphaProperty(Class<Integer> type, String name) {
        super(type, name);
    }

    @Override
    public void set(Drawable drawable, Integer value) {
        // Auto-unboxing means a null value throws NullPointerException.
        drawable.setAlpha(value);
    }

    @Override
    public Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }
}

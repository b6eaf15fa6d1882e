package app.launcher;

import android.graphics.drawable.Drawable;

/** Tints a drawable with one colour; the drawable is mutated first so other users keep their colour. */
public final class DrawableTint {
    public static Drawable tint(Drawable drawable, int color) {
        Drawable mutated = drawable.mutate();
        mutated.setTint(color);
        return mutated;
    }

    /** Tints the drawable itself (not a mutated copy), for a caller that goes on using it. */
    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}

package app.launcher;

import android.graphics.drawable.Drawable;

/** Tints a drawable in one colour without changing other users of the same resource. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    public static Drawable tint(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}

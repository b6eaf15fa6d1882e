package app.launcher;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** A drawable as a theme preview row draws it (its swatch's background or tint), drawing the one it wraps. */
public final class PreviewDrawable extends DrawableWrapper {
    public PreviewDrawable(Drawable drawable) {
        super(drawable);
    }
}

package app.launcher;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** The fast scrollbar's gesture hint icon, drawn as the wrapped drawable. */
public class HintDrawable extends DrawableWrapper {
    public static final Companion Companion = new Companion();

    public HintDrawable(Drawable drawable) {
        super(drawable);
    }

    public static final class Companion {
    }
}

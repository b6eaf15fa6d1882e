package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Makes the gesture hint drawable of an icon. */
public final class HintDrawableFactory {
    public static HintDrawable create(HintDrawable.Companion companion, Drawable icon, Context context) {
        return new HintDrawable(icon);
    }
}

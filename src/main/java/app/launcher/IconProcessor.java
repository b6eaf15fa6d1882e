package app.launcher;

import android.graphics.drawable.Drawable;

/** A step an icon goes through after loading, such as masking it to the icon shape. */
public interface IconProcessor {
    Drawable process(Drawable icon);
}

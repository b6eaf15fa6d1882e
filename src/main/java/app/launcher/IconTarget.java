package app.launcher;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Where a loaded icon goes: an image view. */
public final class IconTarget {
    public final ImageView view;

    public IconTarget(ImageView view) {
        this.view = view;
    }

    public void set(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}

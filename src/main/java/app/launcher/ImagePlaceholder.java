package app.launcher;

import android.graphics.drawable.GradientDrawable;

/**
 * Stands in for the media tile's artwork when artwork is off: a plain grey rounded shape. It is
 * built in code, since it is made without a context to read a resource with.
 */
public final class ImagePlaceholder extends GradientDrawable {
    public ImagePlaceholder() {
        setShape(RECTANGLE);
        setColor(0xFFB0BEC5);
        setCornerRadius(8.0f);
    }
}

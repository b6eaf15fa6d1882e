package app.launcher;

import android.graphics.drawable.Drawable;

/** Holds the drawable that is turned into bitmap bytes. */
public final class BitmapHolder {
    public final Drawable source;

    public BitmapHolder(Drawable source) {
        this.source = source;
    }
}

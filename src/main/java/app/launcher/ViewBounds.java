package app.launcher;

import android.graphics.Rect;

/** The bounds of a view on screen, kept for an animation that starts from them. */
public final class ViewBounds {
    public final Rect bounds;

    public ViewBounds(Rect bounds) {
        this.bounds = bounds;
    }
}

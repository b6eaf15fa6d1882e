package app.launcher;

import android.graphics.drawable.Drawable;

/** A drawable shown in a view's overlay for the length of an animation. */
public abstract class OverlayItem extends Drawable {
}

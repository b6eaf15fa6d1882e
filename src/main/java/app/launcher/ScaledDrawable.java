/*
 * Wraps a drawable at a fixed scale of two thirds. It reports itself as never rounded, and as
 * shadowed only when it was constructed with that flag.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

public final class ScaledDrawable extends ScalingDrawable implements RoundableDrawable {
    public final boolean isShadowed;

    public ScaledDrawable(Drawable drawable, boolean isShadowed) {
        super(drawable, 0.6666667f);
        this.isShadowed = isShadowed;
    }

    @Override // app.launcher.RoundableDrawable
    public final boolean hasShadow() {
        return this.isShadowed;
    }

    @Override // app.launcher.RoundableDrawable
    public final boolean isRounded() {
        return false;
    }
}

/*
 * Supplies a view outline, used for shadows and clipping, from a FloatingTipBodyView's geometry:
 * its exact outline path when AppFlags allows paths, otherwise a rounded rectangle of its bounds.
 */
package app.launcher;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import dralalio.launcher.ui.FloatingTipBodyView;

public final class FloatingTipOutlineProvider extends ViewOutlineProvider {
    public final FloatingTipBodyView tipBody;

    public FloatingTipOutlineProvider(FloatingTipBodyView floatingTipBodyView) {
        this.tipBody = floatingTipBodyView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        FloatingTipBodyView floatingTipBodyView = this.tipBody;
        // With empty bounds the outline is left untouched.
        if (!floatingTipBodyView.bounds.isEmpty()) {
            if (AppFlags.canSetOutlinePath) {
                outline.setPath(floatingTipBodyView.outlinePath);
                return;
            }
            RectF rectF = floatingTipBodyView.bounds;
            // The casts truncate the float bounds toward zero, so a left of 3.7 becomes 3.
            outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, floatingTipBodyView.cornerRadius);
        }
    }
}

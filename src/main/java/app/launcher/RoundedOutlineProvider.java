/*
 * Supplies a circular outline for a RoundedImageView. The circle is centered in the view, and its
 * diameter is the smaller of the two radius values.
 */
package app.launcher;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import dralalio.launcher.ui.RoundedImageView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final RoundedImageView roundedView;

    public RoundedOutlineProvider(RoundedImageView roundedView) {
        super();
        this.roundedView = roundedView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        RoundedImageView roundedView = this.roundedView;
        double r = Math.min(roundedView.radiusX, roundedView.radiusY) / 2.0;
        double left = roundedView.getWidth() / 2.0 - r;
        double top = roundedView.getHeight() / 2.0 - r;
        double right = roundedView.getWidth() / 2.0 + r;
        double bottom = roundedView.getHeight() / 2.0 + r;
        // Each edge is rounded up. For example, a 100x100 view with radii 30 and 50 gives r=15 and
        // the oval (35,35,65,65).
        outline.setOval((int) Math.ceil(left), (int) Math.ceil(top), (int) Math.ceil(right), (int) Math.ceil(bottom));
    }
}

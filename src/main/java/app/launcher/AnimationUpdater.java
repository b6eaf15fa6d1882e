/*
 * Drives a FastScrollController from one ValueAnimator. On each frame, the stored animator's
 * fraction (0 to 1) is written into a controller field chosen by kind, and the view is
 * invalidated. Kind 0 sets the fade fraction, kind 1 sets the blend factor and reapplies it, and
 * any other kind moves lastTouchY.
 */
package app.launcher;

import android.animation.ValueAnimator;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FastScrollController owner;
    public final ValueAnimator animator;

    public AnimationUpdater(FastScrollController fastScrollController, ValueAnimator valueAnimator, int i) {
        this.kind = i;
        this.owner = fastScrollController;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float fraction = this.animator.getAnimatedFraction();
                FastScrollController controller3 = this.owner;
                controller3.fadeFraction = fraction;
                controller3.invalidateView();
                return;
            case 1:
                float fraction2 = this.animator.getAnimatedFraction();
                FastScrollController fastScrollController = this.owner;
                fastScrollController.blendFactor = fraction2;
                fastScrollController.applyBlend();
                fastScrollController.invalidateView();
                return;
            default:
                FastScrollController controller = this.owner;
                float f = controller.travelRange;
                // Sweeps the touch point from baseY + range/6 to baseY + 2·range/3. With range 300
                // and base 0, fraction 0 gives 50 and fraction 1 gives 200.
                float f1 = controller.baseY + f / 6;
                controller.lastTouchY = this.animator.getAnimatedFraction() * (f / 2) + f1;
                controller.updateScrollPosition();
                controller.invalidateView();
                return;
        }
    }
}

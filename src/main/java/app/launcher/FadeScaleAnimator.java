package app.launcher;

import android.animation.ValueAnimator;
import android.view.View;

/** Fades (mode 0) or scales (any other mode) its target view between two values. */
public final class FadeScaleAnimator {
    public final View targetView;

    public FadeScaleAnimator(View targetView) {
        this.targetView = targetView;
    }

    public ValueAnimator animate(int mode, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, mode));
        return animator;
    }
}

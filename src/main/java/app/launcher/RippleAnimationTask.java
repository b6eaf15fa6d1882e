package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The apply button's ripple (LauncherTaskLambda2 22, launched on the UI dispatcher): a ring grows
 * from the view's centre to rippleSize while it fades out, over duration ms, repeatCount times in
 * a row. It is drawn in the view's overlay and removed at the end.
 */
public final class RippleAnimationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The ring's stroke width in px. */
    private static final int STROKE_WIDTH = 4;

    public final View view;
    public final float rippleSize;
    public final long duration;
    public final int repeatCount;

    public RippleAnimationTask(View view, float rippleSize, long duration, int repeatCount, Continuation completion) {
        super(2, completion);
        this.view = view;
        this.rippleSize = rippleSize;
        this.duration = duration;
        this.repeatCount = repeatCount;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RippleAnimationTask(this.view, this.rippleSize, this.duration, this.repeatCount, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RippleAnimationTask) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        final View target = this.view;
        final GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(0);
        ring.setStroke(STROKE_WIDTH, 0xFFFFFFFF);
        target.getOverlay().add(ring);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(this.duration);
        animator.setRepeatCount(Math.max(0, this.repeatCount - 1));
        animator.addUpdateListener(animation -> {
            float fraction = (Float) animation.getAnimatedValue();
            int radius = (int) (this.rippleSize * fraction / 2f);
            int cx = target.getWidth() / 2;
            int cy = target.getHeight() / 2;
            ring.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
            ring.setAlpha((int) (255 * (1f - fraction)));
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                target.getOverlay().remove(ring);
            }
        });
        animator.start();
        return UnitValue.INSTANCE;
    }
}

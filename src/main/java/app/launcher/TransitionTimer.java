package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * The delay before a finished transition ends: when its timeout has run (its duration is set by
 * the caller), the controller goes to its finished state, unless it has left the state finish was
 * asked in.
 */
public final class TransitionTimer {
    public final ValueAnimator timeout = ValueAnimator.ofFloat(0f, 1f);

    public TransitionTimer(TransitionController controller) {
        this.timeout.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && controller.state == 5) {
                    controller.setState(TransitionController.FINISHED_STATE);
                }
            }
        });
    }

    public final void start() {
        this.timeout.start();
    }
}

/*
 * Tracks a FabHolder's show or hide animation: start marks the holder as animating and makes its
 * view visible, end clears that state, and only an animation that was not cancelled sets the final
 * visibility and runs the optional end action.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final FabHolder host;
    public final boolean show;
    public final OnHiddenListener endAction;

    public boolean cancelled;

    public VisibilityAnimatorListener(FabHolder host, boolean show, OnHiddenListener action) {
        this.host = host;
        this.show = show;
        this.endAction = action;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        host.view.internalSetVisibility(View.VISIBLE, show);
        host.animationState = 1;
        host.currentAnimator = animation;
        // Reset here so a listener reused for a new run does not keep an old cancel.
        cancelled = false;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        host.animationState = 0;
        host.currentAnimator = null;

        if (!cancelled) {
            host.view.internalSetVisibility(show ? View.GONE : View.INVISIBLE, show);
            if (endAction != null) {
                endAction.onHidden();
            }
        }
    }
}

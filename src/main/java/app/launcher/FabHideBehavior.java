/*
 * Runs the hide animation of an extended floating action button and hides it when the host's
 * render state calls for it. A new hide cancels any animator still held in the shared
 * AnimatorHolder and takes its place. The button stays visible while the hide runs and is set GONE
 * at the end unless the hide was cancelled. animationState is 1 while hiding and 0 once the hide
 * ends; isShowingOrPending reads it.
 */
package app.launcher;

import android.animation.Animator;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.ui.HomeActivity;

public final class FabHideBehavior extends BaseFabBehavior {
    public final CustomExtendedFab fab;
    public boolean hideCancelled;

    public FabHideBehavior(CustomExtendedFab fab, AnimatorHolder holder) {
        super(fab, holder);
        this.fab = fab;
    }

    @Override
    public final int getHideMotionSpecRes() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onHideStart(Animator animator) {
        AnimatorHolder holder = this.animatorHolder;
        Animator previous = (Animator) holder.currentAnimator;
        if (previous != null) {
            previous.cancel();
        }
        holder.currentAnimator = animator;
        // Cleared so that a cancel from an earlier run cannot keep this run from ending GONE.
        this.hideCancelled = false;
        // Kept visible while the hide runs, so the motion can be seen.
        this.fab.setVisibility(View.VISIBLE);
        fab.animationState = 1;
    }

    @Override
    public final void hideNow() {
        this.fab.setVisibility(View.GONE);
    }

    @Override
    public final void onHideEnd() {
        this.animatorHolder.currentAnimator = null;
        fab.animationState = 0;
        // A cancelled hide leaves visibility as the interrupted animation left it.
        if (!this.hideCancelled) {
            this.fab.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onHideCancel() {
        super.onHideCancel();
        this.hideCancelled = true;
    }

    @Override
    public final boolean isShowingOrPending() {
        // When visible, true only while a hide runs (state 1); when not visible, true unless the
        // state is 2.
        return fab.getVisibility() == View.VISIBLE ? fab.animationState == 1 : fab.animationState != 2;
    }

    @Override
    public final void onStateChanged(FabStateContext discontinuity) {
        // Does nothing without a context or once the host activity is destroyed.
        if (discontinuity != null && !((HomeActivity) discontinuity.host).isDestroyed()) {
            var spec = (RenderSpec)((EventDispatcher)discontinuity.container).stateLiveData.getValue();
            // Only render states 2 and 3 hide the button; no state, or any other state, leaves it
            // alone.
            if (spec != null && (spec.state == 3 || spec.state == 2)) {
                ((OnHideCallback)discontinuity.hideCallback).onHide();
                var fabHolder = ((CustomExtendedFab)discontinuity.fab);
                fabHolder.animateVisibility(0, null);
                // Set after animateVisibility(0, null) is called, so the hide is recorded as
                // pending.
                fabHolder.pendingHide = true;
            }
        }
    }
}

/*
 * Drives view visibility and focus from animator callbacks, with the int kind choosing how target
 * is cast and handled. At start, kind 0 shows an AnimatedPanel's content, 1 shows a
 * MattedDrawable's gradient view in place of its secondary background, 2 shows a text view, and
 * any other kind shows a floating toolbar. At end only kind 0 acts, marking the panel shown and
 * possibly moving focus. Cancel and repeat do nothing.
 */
package app.launcher;

import android.animation.Animator;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;

public final class AnimationListener implements Animator.AnimatorListener {
    /**
     * Selects the branch in each callback, and target must have the type that branch casts to, or
     * a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public AnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onPanelCancel(Animator animator) {}

    private final void onCardCancel(Animator animator) {}

    private final void onLabelCancel(Animator animator) {}

    private final void onToolbarCancel(Animator animator) {}

    private final void onPanelRepeat(Animator animator) {}

    private final void onCardRepeat(Animator animator) {}

    private final void onLabelRepeat(Animator animator) {}

    private final void onToolbarRepeat(Animator animator) {}

    private final void onCardEnd(Animator animator) {}

    private final void onLabelEnd(Animator animator) {}

    private final void onToolbarEnd(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                AnimatedPanel panel = (AnimatedPanel) target;
                // 0 is View.VISIBLE, so the content appears as soon as the animation begins.
                panel.contentView.setVisibility(0);
                return;
            case 1:
                MattedDrawable drawable = (MattedDrawable) target;
                drawable.cardBackgroundGradientView.setVisibility(0);
                // 8 is View.GONE, so the secondary background leaves the layout while the gradient
                // view is shown.
                drawable.secondaryBackgroundView.setVisibility(8);
                return;
            case 2:
                AppCompatTextView view = (AppCompatTextView) target;
                view.setVisibility(0);
                return;
            // Catches every kind other than 0, 1 and 2, so target must then be a
            // FloatingToolbarLayout.
            default:
                FloatingToolbarLayout toolbarLayout = (FloatingToolbarLayout) target;
                toolbarLayout.setVisibility(0);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                AnimatedPanel host = (AnimatedPanel) target;
                // Set before the focus check, so the panel counts as shown even when no focus is
                // requested.
                host.shown = true;
                AnimatedPanelState viewModel = (AnimatedPanelState) host.viewModel;
                // Focus moves only when the view model holds a selection and autoFocus is set.
                if (viewModel.selection.getValue() != null && viewModel.autoFocus) {
                    host.focusTarget.requestFocus();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}

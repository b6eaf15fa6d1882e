/*
 * Finishes a swipe animation on one item's view. When the animation ends, it detaches itself,
 * removes the item, and finishes the swipe if no swipes remain pending. When the animation is
 * cancelled, it moves a displaced view back.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class SwipeAnimationListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final SwipeController controller;
    public final Item item;
    public final float startTranslation;
    public final View view;

    public SwipeAnimationListener(SwipeController swipeController, Item item, float startTranslation, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.controller = swipeController;
        this.item = item;
        this.startTranslation = startTranslation;
        this.view = view;
        this.animator = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A view that started at zero translation needs no reset.
        if (this.startTranslation != 0.0f) {
            this.view.setTranslationX(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A ViewPropertyAnimator keeps its listener for later animations, so this is cleared to
        // stop it from firing again.
        this.animator.setListener(null);
        Item item = this.item;
        SwipeController swipeController = this.controller;
        swipeController.removeItem(item);
        // This is checked after removeItem so that the removal of the last item counts toward
        // finishing.
        if (!swipeController.hasPendingSwipes()) {
            swipeController.finishSwipe();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts.
    }
}

/*
 * Applies each animation frame to the owner's target view: mode 0 sets alpha, and any other mode
 * sets both X and Y scale to the same animated value.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int mode;
   public final FadeScaleAnimator owner;

   public ViewAnimatorUpdateListener(FadeScaleAnimator animator, int mode) {
      this.mode = mode;
      this.owner = animator;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.mode) {
      case 0:
         // The animator must yield Float values, or the cast throws ClassCastException.
         float alpha = ((Float)animator.getAnimatedValue()).floatValue();
         this.owner.targetView.setAlpha(alpha);
         return;
      default:
         float scale = ((Float)animator.getAnimatedValue()).floatValue();
         View target = this.owner.targetView;
         // X and Y get the same factor, so the view scales evenly.
         target.setScaleX(scale);
         target.setScaleY(scale);
         return;
      }
   }
}

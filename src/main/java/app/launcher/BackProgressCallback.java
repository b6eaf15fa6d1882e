package app.launcher;

import android.content.res.Resources;
import android.transition.Fade;
import android.view.View;
import android.view.animation.PathInterpolator;

import dralalio.launcher.R;

/**
 * Animates the view during a predictive back gesture: it shifts toward the starting edge, drifts
 * vertically and shrinks to at least 90% scale.
 */
public final class BackProgressCallback extends BaseTask2 {
   public final ThemeEditorFragment fragment;
   public final View view;
   public final PathInterpolator interpolator;
   public final int offset;
   // -1 means the starting position of the gesture is not known yet
   public float startProgress;

   public BackProgressCallback(ThemeEditorFragment fragment, View view) {
      super(true);
      this.fragment = fragment;
      this.view = view;
      this.interpolator = new PathInterpolator(0.0F, 0.0F, 0.0F, 1.0F);
      Resources resources = this.fragment.getResources();
      this.offset = resources.getDimensionPixelSize(R.dimen.material8);
      this.startProgress = -1.0F;
   }

   @Override
   public void run() {
      // A completed back gesture clears the fade transition that onBackStarted installed.
      this.fragment.setReturnTransition(null);
      this.fragment.sendApplyResult(false);
   }

   @Override
   public void onBackStarted() {
      // Each new gesture resets the recorded start and the view's transform so values from an
      // earlier gesture are not carried over.
      this.startProgress = -1.0F;
      this.view.setTranslationX(0.0F);
      this.view.setTranslationY(0.0F);
      this.view.setScaleX(1.0F);
      this.view.setScaleY(1.0F);
      Fade fade = new Fade();
      this.fragment.setReturnTransition(fade);
   }

   @Override
   public void onBackProgressed(TaskEvent backEvent) {
      float progress = backEvent.progress;
      float touchY = backEvent.touchY;
      float x = this.interpolator.getInterpolation(progress);
      // The first progress event records its touch position as the baseline, and later vertical
      // drift is measured from it.
      if (this.startProgress < 0.0F) {
         this.startProgress = touchY;
      }

      touchY = touchY - this.startProgress;
      int viewHeight = this.view.getHeight();
      float y = this.interpolator.getInterpolation(touchY / viewHeight);
      // One twentieth of the width; a 400 px wide view gives 20 px before the fixed offset is
      // subtracted.
      int criticalOffset = this.view.getWidth() / 20;
      // Shift toward the edge the swipe started from, then shrink slightly
      int swipeSign = backEvent.swipeEdge == 0 ? 1 : -1;
      this.view.setTranslationX((float)(criticalOffset - this.offset) * x * (float)swipeSign);
      this.view.setTranslationY(y * (float)(this.view.getHeight() / 20 - this.offset));
      // Scale is 1 - 0.1 * x, so x = 1 gives 0.9 and x = 0 leaves the view at full size.
      touchY = 1.0F - x * 0.1F;
      this.view.setScaleX(touchY);
      this.view.setScaleY(touchY);
   }

   @Override
   public void onBackCancelled() {
      // A cancelled gesture restores the view's transform and leaves the fragment open.
      this.startProgress = -1.0F;
      this.view.setTranslationX(0.0F);
      this.view.setTranslationY(0.0F);
      this.view.setScaleX(1.0F);
      this.view.setScaleY(1.0F);
   }
}

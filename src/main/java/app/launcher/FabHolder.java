package app.launcher;

import android.animation.Animator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button's show and hide state: the running animator, the animation state
 * (0 none, 1 hiding, 2 showing) and the icon's current scale.
 */
public class FabHolder {
    public final FloatingActionButton fab;
    public final FloatingActionButton view;
    public int animationState;
    public Animator currentAnimator;
    /** The scale of the icon inside the button. */
    public float rotation = 1f;
    /** The largest size of the icon, in pixels; 0 leaves the icon unscaled. */
    public int maxImageSize;

    public FabHolder(FloatingActionButton fab) {
        this.fab = fab;
        this.view = fab;
    }

    /** Fills the matrix that draws the icon at the given scale, about the icon's centre. */
    public final void updateMatrix(float scale, Matrix matrix) {
        matrix.reset();
        Drawable drawable = view.getDrawable();
        if (drawable != null && maxImageSize != 0) {
            RectF drawableBounds = new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF imageBounds = new RectF(0f, 0f, maxImageSize, maxImageSize);
            matrix.setRectToRect(drawableBounds, imageBounds, Matrix.ScaleToFit.CENTER);
            matrix.postScale(scale, scale, maxImageSize / 2f, maxImageSize / 2f);
        }
    }
}

/*
 * Moves a floating action button through one animation. On each frame it reads the animator's
 * fraction and interpolates alpha and X and Y scale. It also stores an interpolated rotation on
 * the holder and applies that rotation to the icon through a matrix shared across frames.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Matrix matrix;
    public final float alphaStart;
    public final float scaleEnd;
    public final float scaleXStart;
    public final float scaleYStart;
    public final float matrixStart;
    public final float matrixEnd;
    public final float alphaEnd;
    public final FabHolder holder;

    public FabAnimationUpdateListener(final FabHolder folderSettingsView, final float alphaStart, final float alphaEnd, final float scaleXStart, final float scaleEnd, final float scaleYStart, final float matrixStart, final float matrixEnd, final Matrix matrix) {
        holder = folderSettingsView;
        this.alphaStart = alphaStart;
        this.alphaEnd = alphaEnd;
        this.scaleXStart = scaleXStart;
        this.scaleEnd = scaleEnd;
        this.scaleYStart = scaleYStart;
        this.matrixStart = matrixStart;
        this.matrixEnd = matrixEnd;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final FabHolder holder = this.holder;
        holder.getClass();
        // The animator must produce Float values, or this cast fails.
        final float floatValue = (float) valueAnimator.getAnimatedValue();
        final FloatingActionButton fab = holder.fab;
        // The ranged lerp finishes alpha within the first 20% of the fraction: 0.1 gives the
        // midpoint of alphaStart and alphaEnd, and any fraction from 0.2 on gives alphaEnd.
        fab.setAlpha(AnimationUtils.lerp(alphaStart, alphaEnd, 0.0f, 0.2f, floatValue));
        final float scaleXStart = this.scaleXStart;
        final float scaleEnd = this.scaleEnd;
        fab.setScaleX(AnimationUtils.lerp(scaleXStart, scaleEnd, floatValue));
        // Both axes end at scaleEnd but may start from different values.
        fab.setScaleY(AnimationUtils.lerp(scaleYStart, scaleEnd, floatValue));
        final float matrixStart = this.matrixStart;
        final float matrixEnd = this.matrixEnd;
        holder.rotation = AnimationUtils.lerp(matrixStart, matrixEnd, floatValue);
        final float lerp = AnimationUtils.lerp(matrixStart, matrixEnd, floatValue);
        final Matrix matrix = this.matrix;
        // The same matrix is passed to updateMatrix with this frame's value and then set as the
        // image matrix, so the icon draws with the current rotation.
        holder.updateMatrix(lerp, matrix);
        fab.setImageMatrix(matrix);
    }
}

/*
 * Gesture listener whose behaviour depends on variant. Variant 0 drives a HomeActivity and handles
 * only flings; variant 1 drives a WallpaperCropView with double-tap zoom, drag panning and fling
 * panning. Other callbacks fall back to the default SimpleOnGestureListener results. In onFling,
 * any variant other than 0 takes the crop-view path.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

final public class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int variant;
    /**
     * Cast per variant, so pairing a variant with the wrong target type throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public ViewGestureListener(KeyEvent.Callback callback, int variant) {
        super();
        this.variant = variant;
        this.target = callback;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1:
                {
                    WallpaperCropView view = (WallpaperCropView) this.target;
                    boolean handled = false;
                    // On release of the second tap, toggle the zoom between 1x and 3x
                    if (motionEvent.getAction() == 1 && !view.scaleDetector.isInProgress()) {
                        float scale = view.scale;
                        // Scale 1.0 animates to 3.0; any other scale, such as 2.5, animates back
                        // to 1.0.
                        ValueAnimator animator = ValueAnimator.ofFloat(scale, scale == 1.0F ? 3.0F : 1.0F);
                        animator.setDuration(300L);
                        animator.setInterpolator(Interpolators.STANDARD);
                        animator.addUpdateListener(new ValueUpdateListener(10, view));
                        animator.addListener(new ZoomAnimatorListener(view, 1));
                        animator.addListener(new ZoomAnimatorListener(view, 0));
                        animator.start();
                        handled = true;
                    }
                    return handled;
                }
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1:
                // The result becomes the detector's answer for the down event, so a disabled crop
                // view reports the gesture as unhandled.
                return ((WallpaperCropView) this.target).isEnabled();
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        switch (this.variant) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                if (!homeActivity.isDestroyed()) {
                    boolean animated = false;
                    // Screen y grows downward, so only upward flings steeper than they are wide
                    // pass: vx 200, vy -800 passes, while vy -100 does not.
                    if (-velocityY > Math.abs(velocityX)) {
                        HostState hostState = homeActivity.getHostState();
                        FloatingActionButton fab = homeActivity.largeFab;
                        if (fab == null) fab = null;
                        SessionController sessionController = hostState.host;
                        if (sessionController == null) sessionController = null;
                        if (sessionController.shouldAnimateFab(fab, velocityY)) animated = true;
                    }
                    return animated;
                }
                // A destroyed activity ignores the fling and leaves it unhandled.
                return false;
            default:
                WallpaperCropView view = (WallpaperCropView) this.target;
                CropPanState crop = view.flingRunnable;
                // Velocities are negated and truncated (1500.7 becomes -1500) because the offset
                // moves opposite to the finger, as in onScroll.
                int velocityXPx = -(int) velocityX;
                int velocityYPx = -(int) velocityY;
                crop.scrolling = true;
                OverScrollController xFling = crop.xTracker;
                WallpaperCropView cropView = crop.cropView;
                float currentX = cropView.offset.x;
                float minX = cropView.translationBounds.left;
                float maxX = cropView.translationBounds.right;

                // Each axis runs as its own one-dimensional fling in the first coordinate, with
                // the second pinned to 0 and the float bounds truncated to ints.
                xFling.scroller.fling((int) currentX, 0, velocityXPx, 0, (int) minX, (int) maxX, 0, 0, Integer.MAX_VALUE, 0);
                // The tracker keeps the direction and the exact float bounds next to the scroller,
                // which works only with ints.
                xFling.velocityDirection = velocityXPx;
                xFling.minBound = minX;
                xFling.maxBound = maxX;

                OverScrollController yFling = crop.yTracker;
                float currentY = cropView.offset.y;
                float minY = cropView.translationBounds.top;
                float maxY = cropView.translationBounds.bottom;

                yFling.scroller.fling((int) currentY, 0, velocityYPx, 0, (int) minY, (int) maxY, 0, 0, Integer.MAX_VALUE, 0);
                yFling.velocityDirection = velocityYPx;
                yFling.minBound = minY;
                yFling.maxBound = maxY;

                // The crop state runs as a runnable on the next animation frame to step both
                // flings.
                cropView.postOnAnimation(crop);
                return true;
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (this.variant) {
            case 1:
                WallpaperCropView view = (WallpaperCropView) this.target;
                // Panning first starts an interaction on the view, before the offset moves.
                WallpaperCropView.beginInteraction(view);
                PointF offset = view.offset;
                // Scroll distances are the previous position minus the current one, so adding them
                // moves the offset against the finger; the shader matrix is then rebuilt.
                offset.offset(distanceX, distanceY);
                view.updateShaderMatrix(true);
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }
}

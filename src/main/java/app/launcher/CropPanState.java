/*
 * Runs a fling-style scroll of a WallpaperCropView's offset one frame at a time, with one
 * over-scroll tracker per axis, each tied to its own spring. run is posted on animation, writes
 * each tracker's next position into the view's offset, and keeps reposting itself until both
 * trackers return null. When that happens, scrolling is cleared, and the interaction ends only if
 * neither spring is still running.
 */
package app.launcher;

import android.graphics.PointF;

import b.ContextKeys;

import dralalio.launcher.theming.editor.WallpaperCropView;
import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class CropPanState implements Runnable, KoinComponent
{
    public final WallpaperCropView cropView;
    /**
     * Cleared by run once both trackers have finished.
     */
    public boolean scrolling;
    public final Object lock;
    public final EdgeState xSpring;
    public final EdgeState ySpring;
    public final OverScrollController xTracker;
    public final OverScrollController yTracker;
    
    /**
     * Dependencies resolve from the application-wide Koin instance held by ContextKeys.
     */
    @Override
    public final Koin getKoin() {
        return ContextKeys.getKoinApplication();
    }
    
    @Override
    public final void run() {
        final WallpaperCropView cropView = this.cropView;
        // offset is the view's own PointF, so the assignments below move the crop directly.
        final PointF offset = cropView.offset;
        // A null result means that axis has nothing left to scroll, while the other axis may still
        // be moving.
        final Float nextX = this.xTracker.computeScroll();
        final Float nextY = this.yTracker.computeScroll();
        if (nextX != null) {
            offset.x = nextX;
        }
        if (nextY != null) {
            offset.y = nextY;
        }
        // The selector is 1 when at least one axis returned a value: for example, nextX 12.5 with
        // nextY null gives 0 ^ 1 = 1.
        switch (((nextX == null && nextY == null) ? 1 : 0) ^ 0x1) {
            case 1: {
                // At least one axis still moves: redraw and schedule the next frame.
                CompanionHolder companionHolder = WallpaperCropView.Companion;
                cropView.updateShaderMatrix(true);
                // Removing first leaves at most one pending copy of this runnable.
                cropView.removeCallbacks((Runnable)this);
                cropView.postOnAnimation((Runnable)this);
                break;
            }
            default: {
                this.scrolling = false;
                // While either spring is still settling, the interaction is left open.
                if (this.xSpring.running || this.ySpring.running) {
                    break;
                }
                CompanionHolder companionHolder = WallpaperCropView.Companion;
                cropView.endInteraction();
                break;
            }
        }
    }
    
    public CropPanState(final WallpaperCropView cropView) {
        this.cropView = cropView;
        this.lock = LazyFactory.create(1, new ComponentInitializer(this, 16));
        final EdgeState xSpring = new EdgeState(cropView, WallpaperCropView.OFFSET_X_PROPERTY);
        // Both axes use identical stiffness and damping values.
        xSpring.spring.setStiffness(525.0f);
        xSpring.spring.setDampingRatio(0.75f);
        // The end action is built with 0 for the x spring and 1 for the y spring.
        xSpring.addEndListener(new SpringEndListener(0, new CropSpringEndAction(this, cropView, 0)));
        this.xSpring = xSpring;
        final EdgeState ySpring = new EdgeState(cropView, WallpaperCropView.OFFSET_Y_PROPERTY);
        ySpring.spring.setStiffness(525.0f);
        ySpring.spring.setDampingRatio(0.75f);
        ySpring.addEndListener(new SpringEndListener(0, new CropSpringEndAction(this, cropView, 1)));
        this.ySpring = ySpring;
        // Both trackers share this one callback instance.
        final LinkTask callback = new LinkTask(2, cropView, this);
        this.xTracker = new OverScrollController(cropView.getContext(), this.xSpring, callback);
        this.yTracker = new OverScrollController(cropView.getContext(), this.ySpring, callback);
    }
}

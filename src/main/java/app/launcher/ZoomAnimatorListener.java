package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import dralalio.launcher.theming.editor.WallpaperCropView;

/**
 * Marks a crop view's zoom animation as an interaction: mode 1 begins it when the animation
 * starts, mode 0 ends it when the animation ends.
 */
public final class ZoomAnimatorListener extends AnimatorListenerAdapter {
    public final WallpaperCropView view;
    public final int mode;

    public ZoomAnimatorListener(WallpaperCropView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (this.mode == 1) WallpaperCropView.beginInteraction(this.view);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.mode == 0) this.view.endInteraction();
    }
}

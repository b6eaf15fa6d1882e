/*
 * Animator listener whose behaviour depends on variant. Variant 0 ends the crop view's interaction
 * when the animation ends, and every other variant begins an interaction when the animation
 * starts. Cancel and repeat do nothing for any variant, so a cancelled variant-0 animation reaches
 * endInteraction only through onAnimationEnd, which Android calls after onAnimationCancel.
 */
package app.launcher;

import android.animation.Animator;

import dralalio.launcher.theming.editor.WallpaperCropView;

public final class WallpaperCropAnimatorListener implements Animator.AnimatorListener {
    public final int variant;
    public final WallpaperCropView cropView;

    public WallpaperCropAnimatorListener(WallpaperCropView wallpaperCropView, int i) {
        this.variant = i;
        this.cropView = wallpaperCropView;
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.variant;
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Only variant 0 acts on end; other variants match no case and return without effect.
        switch (this.variant) {
            case 0:
                CompanionHolder companion = WallpaperCropView.Companion;
                this.cropView.endInteraction();
                break;
        }
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int i = this.variant;
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Variant 0 returns at once, while any other value, not just 1, starts an interaction
        // through the static beginInteraction.
        switch (this.variant) {
            case 0:
                return;
            default:
                WallpaperCropView.beginInteraction(this.cropView);
                return;
        }
    }

    private final void onAnimationFlush(Animator animator) {
    }

    private final void onAnimationPaused(Animator animator) {
    }

    private final void onAnimationRelease(Animator animator) {
    }

    private final void onAnimationReset(Animator animator) {
    }

    private final void onAnimationResumed(Animator animator) {
    }

    private final void onAnimationUpdated(Animator animator) {
    }
}

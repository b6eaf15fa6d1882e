package app.launcher;

import android.animation.ValueAnimator;

import dralalio.launcher.theming.editor.WallpaperCropView;

/** Feeds an animated float to its target; mode 10 zooms a WallpaperCropView to the value. */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public ValueUpdateListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        switch (this.mode) {
            case 10:
                WallpaperCropView.applyScale((WallpaperCropView) this.target, value, false);
                return;
            default:
                ((android.view.View) this.target).setAlpha(value);
        }
    }
}

package app.launcher;

import android.view.animation.Interpolator;

/**
 * The curves that fades run on: fading in decelerates, fading out accelerates.
 */
public final class AnimationCurves {
    public static final Interpolator FADE_IN_CURVE = Interpolators.FADE_IN;
    public static final Interpolator FADE_OUT_CURVE = Interpolators.FADE_OUT;

    private AnimationCurves() {
    }
}

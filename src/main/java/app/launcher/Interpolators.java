package app.launcher;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The app's motion curves: standard for moves within the screen, emphasized for prominent ones,
 * decelerate for what enters, accelerate for what leaves, and the pair used by fades.
 */
public final class Interpolators {
    public static final Interpolator STANDARD = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Interpolator EMPHASIZED = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
    public static final Interpolator DECELERATE = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    public static final Interpolator ACCELERATE = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    public static final Interpolator FADE_IN = DECELERATE;
    public static final Interpolator FADE_OUT = ACCELERATE;

    private Interpolators() {
    }
}

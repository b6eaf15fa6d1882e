package app.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.ui.HomeActivity;

import java.text.NumberFormat;

import kotlinx.coroutines.CoroutineScope;

/**
 * The running arcade game (the dial): where it is shown, its dial layout and dot view, and the
 * animation of the dial's position (a fraction of the dial's width) and disc size.
 */
public final class AnimState {
    /** Binds the game's views into a container (null when the host has none). */
    public interface ViewBinder {
        void attachTo(ViewGroup container);
    }

    public final Environment host;
    public final ViewBinder viewBinder;
    public final DialLayout dialLayout;
    public final AnimatedDotView dotView;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final Context context;
    public final FeedbackRenderer renderer;
    public final HomeActivity home;
    public final View overlay;

    /** The dial's position as a fraction of its width, and the disc's scale. */
    public float fraction;
    public float discSize = 1.0f;
    /** The phase the last animation was started for. */
    public int phase;
    public ValueAnimator animator;

    public AnimState(Environment host, ViewBinder viewBinder, DialLayout dialLayout, AnimatedDotView dotView, CoroutineScope scope, SharedPreferences preferences, Context context, FeedbackRenderer renderer, HomeActivity home, View overlay) {
        this.host = host;
        this.viewBinder = viewBinder;
        this.dialLayout = dialLayout;
        this.dotView = dotView;
        this.scope = scope;
        this.preferences = preferences;
        this.context = context;
        this.renderer = renderer;
        this.home = home;
        this.overlay = overlay;
    }

    /** Sets the dial's position and disc size at once and redraws. */
    public final void animateDial(float fraction, float discSize) {
        this.fraction = fraction;
        this.discSize = discSize;
        if (dotView != null) {
            dotView.postInvalidateOnAnimation();
        }
    }

    /** Same as animateTo (the name the dial's start uses). */
    public static void animate(AnimState state, int phase, float target, int mask) {
        animateTo(state, phase, target, mask);
    }

    /**
     * Animates the dial's position from where it is to target (0 when bit 2 of mask is set) for
     * the given phase; a running animation is cancelled first.
     */
    public static void animateTo(AnimState state, int phase, float target, int mask) {
        if ((mask & 2) != 0) {
            target = 0.0f;
        }
        state.phase = phase;
        if (state.animator != null) {
            state.animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(state.fraction, target);
        animator.addUpdateListener(a -> state.animateDial((Float) a.getAnimatedValue(), state.discSize));
        state.animator = animator;
        animator.start();
    }

    /** A score as shown to the user, grouped by the locale's rules. */
    public static String formatScore(int score) {
        return NumberFormat.getIntegerInstance().format(score);
    }
}

package app.launcher;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Builds the small view animations of lists. */
public final class AnimationBuilder {
    private AnimationBuilder() {
    }

    /**
     * Slides view in from distance px below while fading it in from alpha (reverse: slides it out
     * by distance, fading to alpha). It starts on the next frame, so the caller may still set its
     * duration. flags is kept for the callers' defaults mask.
     */
    public static ViewPropertyAnimator slideAnimation(float alpha, float distance, int flags, View view, boolean reverse) {
        if (reverse) {
            return view.animate().translationY(distance).alpha(alpha);
        }
        view.setTranslationY(distance);
        view.setAlpha(alpha);
        return view.animate().translationY(0f).alpha(1f);
    }
}

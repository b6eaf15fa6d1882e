package app.launcher;

import android.animation.Animator;

/** Keeps the animator that currently drives a view, so that a new one can cancel it. */
public final class AnimatorHolder {
    public Animator currentAnimator;

    public final void clear() {
        currentAnimator = null;
    }
}

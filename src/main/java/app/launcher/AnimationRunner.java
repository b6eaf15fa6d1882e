package app.launcher;

import android.animation.Animator;

import java.util.ArrayList;

/** Runs an animation and tells its listeners (AnimationStateListener) when it starts and ends. */
public class AnimationRunner {
    public final ArrayList callbacks = new ArrayList();
    public final Animator animator;

    public AnimationRunner(Animator animator) {
        this.animator = animator;
        animator.addListener(new AnimatorCallbackAdapter(1, this));
    }

    public void start() {
        this.animator.start();
    }
}

package app.launcher;

import android.animation.Animator;
import android.view.animation.Animation;

/** An animator that restarts when it ends, and the view animation that runs beside it. */
public class AnimationHolder {
    public Animation animation;
    public final Animator animator;

    public AnimationHolder(Animator animator) {
        this.animator = animator;
        animator.addListener(new AnimatorCallbackAdapter(4, this));
    }

    /** Readies the next run: the view animation starts over with the animator. */
    public void prepare() {
        if (this.animation != null) {
            this.animation.reset();
        }
    }
}

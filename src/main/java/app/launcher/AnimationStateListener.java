package app.launcher;

/**
 * Told when the animation a worker runs starts and when it ends.
 */
public interface AnimationStateListener {
    void onAnimationStarted(AnimationRunner worker);

    void onAnimationEnded(AnimationRunner worker);
}

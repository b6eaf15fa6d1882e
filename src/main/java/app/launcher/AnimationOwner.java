package app.launcher;

/**
 * Told when its animation starts, ends and is cancelled.
 */
public interface AnimationOwner {
    void onStart();

    void onEnd();

    void onCancel();
}

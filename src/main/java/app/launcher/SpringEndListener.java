package app.launcher;

import androidx.dynamicanimation.animation.DynamicAnimation;

/** Runs its action when a spring comes to rest. */
public final class SpringEndListener implements DynamicAnimation.OnAnimationEndListener {
    public final int kind;
    public final Runnable action;

    public SpringEndListener(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        this.action.run();
    }
}

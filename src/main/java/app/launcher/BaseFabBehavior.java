package app.launcher;

import android.animation.Animator;
import android.view.View;

/**
 * How an extended floating button hides: the motion spec it animates by, and the steps the
 * animation takes it through.
 */
public abstract class BaseFabBehavior {
    public final View view;
    public final AnimatorHolder animatorHolder;

    public BaseFabBehavior(View view, AnimatorHolder animatorHolder) {
        this.view = view;
        this.animatorHolder = animatorHolder;
    }

    public abstract int getHideMotionSpecRes();

    public abstract void onHideStart(Animator animator);

    public abstract void hideNow();

    public abstract void onHideEnd();

    /** A cancelled hide forgets its animator. */
    public void onHideCancel() {
        animatorHolder.clear();
    }

    public abstract boolean isShowingOrPending();

    /** The home state changed: the button hides when its spec says so (see FabStateContext). */
    public abstract void onStateChanged(FabStateContext discontinuity);
}

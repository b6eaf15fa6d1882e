package common;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Fades views out while the user works on the view under them, and back in after. */
public final class ViewFader {
    private ViewFader() {
    }

    public static void fade(View view, boolean hide) {
        ViewPropertyAnimator running = ViewAnimatorCache.animators.remove(view);
        if (running != null) {
            running.cancel();
        }
        ViewPropertyAnimator animator = view.animate().alpha(hide ? 0f : 1f).setDuration(150L);
        ViewAnimatorCache.animators.put(view, animator);
        animator.start();
    }
}

package app.launcher;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimators {
    private RevealAnimators() {
    }

    /** A circle growing from (x, y) in view coordinates until it covers the whole view. */
    public static Animator circularReveal(View view, int x, int y) {
        int dx = Math.max(x, view.getWidth() - x);
        int dy = Math.max(y, view.getHeight() - y);
        return ViewAnimationUtils.createCircularReveal(view, x, y, 0f, (float) Math.hypot(dx, dy));
    }
}

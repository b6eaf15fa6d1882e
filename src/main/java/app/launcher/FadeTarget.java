package app.launcher;

import android.view.View;

/** A view to fade out (TaskRunnable case 12). */
public final class FadeTarget {
    public final View view;

    public FadeTarget(View view) {
        this.view = view;
    }
}

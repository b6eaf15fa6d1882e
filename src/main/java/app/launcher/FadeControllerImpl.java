package app.launcher;

import android.view.View;

/** Fades a view in from transparent over 250 ms. */
public final class FadeControllerImpl implements FadeController {
    @Override
    public final void fadeIn(View view) {
        view.setAlpha(0.0F);
        view.animate().alpha(1.0F).setDuration(250L);
    }
}

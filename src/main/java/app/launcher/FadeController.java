package app.launcher;

import android.view.View;

/** Fades views in (SwitchedFunction case 19). */
public interface FadeController {
    void fadeIn(View view);
}

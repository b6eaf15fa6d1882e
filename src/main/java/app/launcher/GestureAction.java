package app.launcher;

import android.view.View;

/** What a registered gesture does; kind 4 is the home tutorial's, which takes the gesture as done. */
public final class GestureAction {
    public final int kind;
    public boolean performed;

    public GestureAction(int kind) {
        this.kind = kind;
    }

    public final void perform(View view) {
        performed = true;
    }
}

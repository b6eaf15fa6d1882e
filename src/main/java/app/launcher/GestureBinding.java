package app.launcher;

import android.view.View;

/** A gesture registered with GestureController, bound to the view it is made on. */
public final class GestureBinding {
    public final int gesture;
    public final GestureAction action;
    public View view;

    public GestureBinding(int gesture, GestureAction action) {
        this.gesture = gesture;
        this.action = action;
    }

    public final void attach(View view) {
        this.view = view;
    }
}

package common;

import android.view.View;

/** The gesture state of one view; kind tells which gestures it watches; its listeners hear drags and scrolls. */
public class GestureHelper extends app.launcher.GestureSource {
    public final int kind;
    public final View view;

    public GestureHelper(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}

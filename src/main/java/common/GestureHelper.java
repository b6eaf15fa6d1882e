package common;

import android.view.View;

/** The gesture state of one view; kind tells which gestures it watches. */
public class GestureHelper {
    public final int kind;
    public final View view;

    public GestureHelper(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}

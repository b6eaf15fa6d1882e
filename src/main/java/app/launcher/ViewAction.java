package app.launcher;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A step run on a view later; kind 1 shows the soft keyboard for the view. */
public final class ViewAction implements Runnable {
    public final View view;
    public final int kind;
    /** The feedback a view gives when the action is tapped on it. */
    public final ViewRenderer renderer = new ViewRenderer();

    public ViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }
}

package app.launcher;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A step run on a view later; kind 1 shows the soft keyboard for the view. */
public final class ViewAction implements Runnable {
    public final View view;
    public final int kind;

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

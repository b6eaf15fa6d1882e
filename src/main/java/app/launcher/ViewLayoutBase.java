package app.launcher;

import android.view.View;

/** Lays a view out at given bounds; the int selects the platform level it targets. */
public abstract class ViewLayoutBase {
    public final int level;

    public ViewLayoutBase(int level) {
        this.level = level;
    }

    public void layoutView(View view, int left, int top, int right, int bottom) {
        view.layout(left, top, right, bottom);
    }
}

package app.launcher;

import android.view.View;

/** A home grid cell's holder; touching it down may start a drag. */
public class GridItemHolder extends ItemHolder {
    public GridItemHolder(View view) {
        super(view);
        view.setOnTouchListener(new MultiTouchListener(0, this));
    }
}

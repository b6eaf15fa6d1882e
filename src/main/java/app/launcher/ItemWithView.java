package app.launcher;

import android.view.View;

/** A sheet item whose content is a ready-made view. */
public final class ItemWithView {
    public final View view;

    public ItemWithView(View view) {
        this.view = view;
    }
}

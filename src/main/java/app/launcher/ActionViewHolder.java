package app.launcher;

import android.view.View;

/** A row that runs an action when clicked. */
public class ActionViewHolder extends BaseViewHolder {
    public ActionViewHolder(ItemMoveListener listener, View view) {
        super(listener, view, true);
    }
}

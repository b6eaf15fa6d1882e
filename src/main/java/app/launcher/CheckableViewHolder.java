package app.launcher;

import android.view.View;
import android.widget.CompoundButton;

/** A row with a check box. */
public class CheckableViewHolder extends BaseViewHolder {
    public final CompoundButton checkBox;

    public CheckableViewHolder(ItemMoveListener listener, View view, CompoundButton checkBox) {
        super(listener, view, true);
        this.checkBox = checkBox;
    }
}

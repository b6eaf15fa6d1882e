package app.launcher;

import android.view.View;
import android.widget.ImageView;

/** A row that shows its item's icon. */
public class IconViewHolder extends BaseViewHolder {
    public final ImageView iconView;

    public IconViewHolder(ItemMoveListener listener, View view, ImageView iconView) {
        super(listener, view, true);
        this.iconView = iconView;
    }
}

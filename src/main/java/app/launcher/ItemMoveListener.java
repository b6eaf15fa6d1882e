package app.launcher;

import android.view.View;

/**
 * Wires the click and long-click (drag) handling of a list item's views.
 */
public interface ItemMoveListener {
    void attachClick(BaseViewHolder holder, View view);

    void attachLongClick(BaseViewHolder holder, View view);
}

/*
 * Item view holder that, on top of the base holder's setup, keeps a reference to its header text
 * view.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public class HeaderViewHolder extends BaseViewHolder {
    public final TextView headerTextView;

    public HeaderViewHolder(ItemMoveListener itemMoveListener, View view, boolean z) {
        super(itemMoveListener, view, z);
        this.headerTextView = (TextView) view.findViewById(R.id.header_text_view);
    }
}

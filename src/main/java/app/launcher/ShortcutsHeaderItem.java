/*
 * Builds a list item that heads an app's group of shortcuts, showing the app label, a pluralized
 * shortcut count and the icon; a click hands the item to an optional listener.
 */
package app.launcher;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import java.util.List;

public final class ShortcutsHeaderItem extends ComparableItem {
    public final Context context;
    public final ContinuationLambda listener;
    public final List shortcuts;
    public final PackageUser itemType;

    public ShortcutsHeaderItem(Context context, ContinuationLambda continuationLambda, List list, AppInfo appInfo) {
        super(appInfo, null);
        this.context = context;
        this.listener = continuationLambda;
        this.shortcuts = list;
        this.itemType = appInfo.packageUser;
    }

    @Override
    public final void onItemClick(SelectionState selectionState, BaseViewHolder baseViewHolder, View view) {
        ContinuationLambda continuationLambda = this.listener;
        // With no listener a click is ignored.
        if (continuationLambda != null) {
            continuationLambda.onItemSelected(this);
        }
    }

    @Override
    public final void bind(BaseViewHolder baseViewHolder) {
        // Binding needs a LabeledViewHolder; any other holder type throws
        // IllegalArgumentException.
        if (!(baseViewHolder instanceof LabeledViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        LabeledViewHolder holder = (LabeledViewHolder) baseViewHolder;
        holder.titleView.setText(this.owner.label);
        int size = this.shortcuts.size();
        // getQuantityString picks the plural form from size and fills in the same number, so a
        // list of 3 shortcuts gets the plural text formatted with 3.
        LabeledViewHolder.setSubtitleDefault(holder, 0, this.context.getResources().getQuantityString(R.plurals.shortcuts_amount, size, Integer.valueOf(size)), 13);
        holder.bindIcon(this.item);
    }
}

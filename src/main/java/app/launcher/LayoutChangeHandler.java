package app.launcher;

import android.app.Activity;
import android.content.Context;

/** Lays the settings out again after a layout setting changed. */
public final class LayoutChangeHandler implements PrefEntry.Action {
    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        Context context = holder.itemView.getContext();
        if (context instanceof Activity) ((Activity) context).recreate();
        return true;
    }
}

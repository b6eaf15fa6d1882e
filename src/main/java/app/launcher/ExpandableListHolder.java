package app.launcher;

import android.content.Context;

/** An expandable list (LauncherAction 14): the feedback of its taps, its entries and its context. */
public final class ExpandableListHolder {
    public final CardRenderer renderer;
    public final EntryList entries;
    public final Context context;

    public ExpandableListHolder(CardRenderer renderer, EntryList entries, Context context) {
        this.renderer = renderer;
        this.entries = entries;
        this.context = context;
    }
}

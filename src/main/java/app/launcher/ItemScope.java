package app.launcher;

import android.content.Context;

/** The context and list index that a suggestion is made for. */
public final class ItemScope {
    public final Context context;
    public final int index;

    public ItemScope(Context context, int index) {
        this.context = context;
        this.index = index;
    }
}

package app.launcher;

import android.content.Context;

/** The context that item details are loaded in. */
public final class ItemContext {
    public final Context context;

    public ItemContext(Context context) {
        this.context = context;
    }
}

package app.launcher;

import android.content.Context;

/**
 * The context that item details are loaded in. It is what the item's screen hands out as its
 * ActivityHost (b.LambdaDispatcher tag 8); it holds nothing of its own to release.
 */
public final class ItemContext implements ActivityHost {
    public final Context context;

    public ItemContext(Context context) {
        this.context = context;
    }

    @Override
    public void dispose() {
    }
}

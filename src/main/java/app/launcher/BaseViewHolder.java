package app.launcher;

import android.view.View;

/**
 * A list item's holder whose root view reacts to clicks and, when clickable, long clicks, through
 * the adapter that made it.
 */
public class BaseViewHolder extends Item {
    public static final Companion Companion = new Companion();
    public final ItemMoveListener listener;

    public BaseViewHolder(ItemMoveListener listener, View view, boolean clickable) {
        super(view);
        this.listener = listener;
        if (clickable) {
            listener.attachClick(this, view);
            listener.attachLongClick(this, view);
        }
    }

    public static final class Companion {
    }
}

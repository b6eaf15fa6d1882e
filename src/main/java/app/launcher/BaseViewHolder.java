package app.launcher;

import android.content.Context;
import android.view.View;

/**
 * A list item's holder whose root view reacts to clicks and, when clickable, long clicks, through
 * the adapter that made it.
 */
public class BaseViewHolder extends Item {
    public static final Companion Companion = new Companion();
    public final ItemMoveListener listener;
    public final Context context;
    /** The view that frames the row's content: the row's root unless the holder sets its own frame. */
    public View containerView;

    public BaseViewHolder(ItemMoveListener listener, View view, boolean clickable) {
        super(view);
        this.listener = listener;
        this.context = view.getContext();
        this.containerView = view;
        if (clickable) {
            listener.attachClick(this, view);
            listener.attachLongClick(this, view);
        }
    }

    /**
     * Whether the row can play the remove-and-return animation when its item refuses an action;
     * rows that can't are redrawn in place.
     */
    public boolean canExpand() {
        return true;
    }

    public static final class Companion {
    }
}

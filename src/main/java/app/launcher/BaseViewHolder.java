package app.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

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

    /**
     * The at-a-glance tile for a style's type tag (BindingContext.getType()): the analog (70),
     * flip (71), horizontal (72) and overlap (73) clocks, the minimalist text (75) and the day of
     * the week (76); the swapped clock's empty state (79) draws nothing; any other style is drawn
     * as the basic clock.
     */
    public static BaseViewHolder createCard(int type, ViewGroup parent, TileHost host, boolean clickable) {
        switch (type) {
            case 70:
                return new AtAGlanceTile(0, parent, host, clickable);
            case 71:
                return new AtAGlanceTile(1, parent, host, clickable);
            case 72:
                return new AtAGlanceTile(2, parent, host, clickable);
            case 73:
                return new AtAGlanceTile(3, parent, host, clickable);
            case 74:
                return new AtAGlanceTile(4, parent, host, clickable);
            case 75:
                return new MinimalistGlanceTile(parent, host, clickable);
            case 76:
                return new DayOfWeekTile(parent, host, clickable);
            case 77:
                return new NoClockTile(parent, host, clickable);
            case 79:
                return new BaseHolder(R.layout.home_tile_at_a_glance_empty, parent, host, clickable) {};
            default:
                return new BasicClockTile(parent, host, clickable);
        }
    }

    public static final class Companion {
    }
}

package app.launcher;

import android.view.View;

/**
 * The holder of one widget stack element (R.layout.widget_stack_element): its root view, the item
 * bound to it last, and where the stack's widgets, drops and tiles come from.
 */
public final class WidgetStackHolder extends Item {
    public final View rootView;
    public final StackItemSource source;
    public final ItemMoveListener dropTarget;
    public final TileHost host;
    public WidgetStackItem boundItem;

    public WidgetStackHolder(View rootView, StackItemSource source, ItemMoveListener dropTarget, TileHost host) {
        super(rootView);
        this.rootView = rootView;
        this.source = source;
        this.dropTarget = dropTarget;
        this.host = host;
    }

    /** The binder that shows item; null when it has none. */
    public final ItemBinder getBinder(WidgetStackItem item) {
        return item.binder;
    }
}

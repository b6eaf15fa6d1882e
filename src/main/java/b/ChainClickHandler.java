package b;

import android.view.View;

import app.launcher.ChainItem;
import app.launcher.ItemContext;

import java.util.function.BiConsumer;

/**
 * One handler of a click chain: the target it belongs to, whether it is a group handler, and what
 * it does with the clicked item and view. A click runs copies of the handlers, never the ones in
 * the chain's list.
 */
public final class ChainClickHandler implements ChainItem {
    public final ChainClickTarget target;
    public final boolean isGroup;
    public final BiConsumer<ItemContext, View> action;

    public ChainClickHandler(ChainClickTarget target, boolean isGroup, BiConsumer<ItemContext, View> action) {
        this.target = target;
        this.isGroup = isGroup;
        this.action = action;
    }

    public final ChainClickHandler copy() {
        return new ChainClickHandler(this.target, this.isGroup, this.action);
    }

    public final void handle(ItemContext context, View view) {
        this.action.accept(context, view);
    }
}

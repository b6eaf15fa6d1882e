package app.launcher;

import java.util.function.Consumer;

/** What one click chain works on: the item clicked, its handlers, and who receives the handlers after a click. */
public final class ClickChainState {
    public final ItemContext context;
    public final HandlerList handlers;
    public final Consumer<HandlerList> resultSink;

    public ClickChainState(ItemContext context, HandlerList handlers, Consumer<HandlerList> resultSink) {
        this.context = context;
        this.handlers = handlers;
        this.resultSink = resultSink;
    }
}
